// Stand-in for youth Banner 1.x loader.ImageLoaderInterface: makes a page's view and shows a picture in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
