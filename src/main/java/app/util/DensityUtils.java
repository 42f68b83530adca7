/*
 * Converts dp to pixels and reads screen width and height from the context's DisplayMetrics on
 * each call.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp 换算，每次从 context 取屏幕参数
 */
public class DensityUtils {

    /** 屏幕参数每次现取，无须预先准备 */
    public static void init(Context context) {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 1 dp at density 1.5 gives 1.5 + 0.5 =
        // 2 px.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        // int overload that delegates to dp2px.
        return dp2px(context, dp);
    }
}
