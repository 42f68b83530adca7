/*
 * Sets the activity window's soft input mode to adjust-resize, so the layout shrinks when the
 * keyboard appears.
 */
package helper;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 弹出软键盘时调整页面大小，使底部的输入框不被挡住
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
