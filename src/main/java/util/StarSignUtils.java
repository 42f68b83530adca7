/*
 * Passes a sign number straight to UserInfoHelper.getStar and returns its result unchanged.
 */
package util;

import app.util.UserInfoHelper;

/**
 * 星座序号转星座运势接口用的代码
 */
public class StarSignUtils {

    public static String toStarName(int page) {
        return UserInfoHelper.getStar(page);
    }
}
