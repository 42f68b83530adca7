// Stand-in for the FloatWindow-style floating view (floating.ShortcutView): one view floated over the
// screen through the WindowManager, at the right edge; its move settings are taken, not animated.
package floating;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class ShortcutView {
    private static ShortcutView instance;

    private final Context context;
    private boolean desktopShow;
    private View view;

    private ShortcutView(Context context) {
        this.context = context;
    }

    /** The view built last, or null. */
    public static ShortcutView get() {
        return instance;
    }

    public static ShortcutView with(Context context) {
        return new ShortcutView(context);
    }

    public ShortcutView setDesktopShow(boolean show) {
        desktopShow = show;
        return this;
    }

    public ShortcutView setView(View view) {
        this.view = view;
        return this;
    }

    public ShortcutView setMoveType(int moveType) {
        return this;
    }

    public ShortcutView setMoveStyle(long duration, TimeInterpolator interpolator) {
        return this;
    }

    /** Adds the view to the window manager. */
    public void build() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                desktopShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
        instance = this;
    }
}
