/*
 * Wraps a single Context fixed at construction and read back through the static getContext.
 */
package app.ui.dialog;

import android.content.Context;

/**
 * 保存图片时持有的 Context，保存失败时 SaveFailedCallback 用它提示
 */
public class ImageSaveHelper {
    public final Context context;

    public ImageSaveHelper(Context context) {
        this.context = context;
    }

    public static Context getContext(ImageSaveHelper owner) {
        return owner.context;
    }
}
