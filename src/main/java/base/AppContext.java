/*
 * Holds the application context in a static field; get and getContext return the same value, which
 * is null before init.
 */
package base;

import android.content.Context;

/**
 * 应用的 Context，由 MainApplication.onCreate 调用 init 设置
 */
public class AppContext {

    private static Context context;

    public static void init(Context ctx) {
        // Keeping the application context instead of the passed one avoids holding an Activity
        // alive.
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }
}
