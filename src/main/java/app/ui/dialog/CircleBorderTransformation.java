/*
 * A Glide bitmap transformation that crops the source to a centered square and paints it as an
 * anti-aliased circle into an ARGB_8888 bitmap, taken from the pool or newly created. When built
 * with a width and a color, it also strokes a ring inside that circle. transform ignores the
 * requested output size and delegates to circleCrop. The no-argument constructor leaves
 * borderPaint null, so no ring is drawn.
 */
package app.ui.dialog;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Transforms an image into a circle and surrounds it in a colored border
 */
public class CircleBorderTransformation extends BitmapTransformation {

    public Paint borderPaint;
    public float borderWidth;

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    public CircleBorderTransformation() {
    }

    public CircleBorderTransformation(int width, int color) {
        // Width is given in dp and converted to pixels with the system display density; e.g. 2 dp
        // at density 3.0 gives a 6 px stroke.
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * width;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The square side shrinks by half the border width. E.g. a 200x300 source with a 6 px
        // border gives side 197 and offsets x=1, y=51, which center the crop.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // Reusing a pooled bitmap of the exact size avoids a new allocation; one is created only
        // when the pool has none to give.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderPaint != null) {
            // The stroke is centered on its path, so the ring's radius is pulled in by half the
            // stroke width to keep the whole ring inside the bitmap.
            float borderRadius = r - borderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }
        return result;
    }

}
