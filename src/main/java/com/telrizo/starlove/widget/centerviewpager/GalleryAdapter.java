/*
 * Pager over a fixed twelve pages. Each page is a new ImageView whose icon and content description
 * come from UserInfoHelper, using the star code for position plus one. The view is added to the
 * container on instantiate and removed on destroy.
 */
package com.telrizo.starlove.widget.centerviewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.UserInfoHelper;

/**
 * 星座画廊：第 i 页是第 i+1 个星座的图标
 */
public class GalleryAdapter extends PagerAdapter {
    public static final int STAR_COUNT = 12;
    public Context context;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return STAR_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Valid because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Positions run from 0 to 11, so codes are requested for 1 through 12; page 0 asks for
        // number 1.
        String code = UserInfoHelper.toStarCode(position + 1);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(UserInfoHelper.getStarIcon(code));
        imageView.setContentDescription(UserInfoHelper.getStarName(code));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
