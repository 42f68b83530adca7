/*
 * Saves an offscreen layer with an alpha value on a Canvas and picks the call form by platform
 * level. Above Lollipop it uses the overload without flags; otherwise it uses the older overload
 * with ALL_SAVE_FLAG.
 */
package compat;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
    public static int saveLayerAlpha(Canvas canvas, RectF bounds, int alpha) {
        // At Lollipop itself (SDK 21) the flagged branch still runs, because the test is strictly
        // greater than.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(bounds, alpha);
        } else {
            return canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }

    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right,
            float bottom, int alpha) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
