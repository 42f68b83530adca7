/*
 * Shows short Android toasts from either text or a string resource. Every overload ends in the
 * first show method, so every toast uses the short length whatever is passed.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        // The resource id is resolved through the context first, so an id that names no string
        // throws before any toast appears.
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    /** duration 以毫秒计，调用处都是短提示 */
    public static void showToast(Context context, String text, int duration) {
        show(context, text);
    }
}
