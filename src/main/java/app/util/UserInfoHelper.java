/*
 * Maps a 1-based constellation number to its code, and a code to its Chinese name and icon, using
 * three parallel 12-entry arrays that share one index.
 */
package app.util;

import com.telrizo.starlove.R;

import java.util.Arrays;

/**
 * 十二星座：序号（白羊座为 1）、星座运势接口用的代码、中文名与图标
 */
public class UserInfoHelper {

    private static final String[] CODES = {"baiyang", "jinniu", "shuangzi", "juxie", "shizi", "chunv",
            "tiancheng", "tianxie", "sheshou", "mojie", "shuiping", "shuangyu"};
    private static final String[] NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final int[] ICONS = {R.drawable.ic_star_baiyang, R.drawable.ic_star_jinniu,
            R.drawable.ic_star_shuangzi, R.drawable.ic_star_juxie, R.drawable.ic_star_shizi,
            R.drawable.ic_star_chunv, R.drawable.ic_star_tiancheng, R.drawable.ic_star_tianxie,
            R.drawable.ic_star_sheshou, R.drawable.ic_star_mojie, R.drawable.ic_star_shuiping,
            R.drawable.ic_star_shuangyu};

    /** 第 page 个星座的代码，序号按 12 取模（0 即第 12 个） */
    public static String getStar(int page) {
        // The double modulo keeps any input in range: page 0 gives ((-1 % 12) + 12) % 12 = 11, the
        // last entry, and page 13 gives 0, the first.
        return CODES[((page - 1) % 12 + 12) % 12];
    }

    public static String toStarCode(int position) {
        return getStar(position);
    }

    public static String getStarName(String code) {
        // An unknown code falls back to the first entry.
        return NAMES[indexOf(code)];
    }

    public static int getStarIcon(String code) {
        return ICONS[indexOf(code)];
    }

    private static int indexOf(String code) {
        // indexOf returns -1 for an unknown or null code; max clamps it to 0.
        return Math.max(0, Arrays.asList(CODES).indexOf(code));
    }
}
