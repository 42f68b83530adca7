/*
 * Dialog built from a layout and a theme; the longer constructors chain to the shorter ones, then
 * change the window's size, offset and gravity.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 以布局和主题创建的对话框，可指定窗口大小、位置和 gravity（宽高为 0 时包裹内容）
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        // Content is set before any window attribute changes.
        setContentView(layoutResId);
    }

    public BaseDialog(Context context, int layoutResId, int themeResId, int width, int height, int y, int gravity) {
        // This form fixes the horizontal offset at 0.
        this(context, layoutResId, themeResId, width, height, 0, y, gravity);
    }

    public BaseDialog(Context context, int layoutResId, int themeResId, int width, int height, int x, int y, int gravity) {
        this(context, layoutResId, themeResId);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Any size of 0 or less becomes WRAP_CONTENT: passing MATCH_PARENT (-1) also wraps instead
        // of filling.
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        // x and y are offsets from the position that gravity picks.
        params.x = x;
        params.y = y;
        params.gravity = gravity;
        // The changed attributes apply only once written back to the window.
        window.setAttributes(params);
    }
}
