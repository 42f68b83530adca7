/*
 * Pages a fixed list of prebuilt views in a ViewPager, with each view serving as its own page key.
 */
package com.telrizo.starlove.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * viewpage适配器
 *
 */
public class MyPagerAdapter extends PagerAdapter {

    public List<View> views;

    public MyPagerAdapter(List<View> views) {
        super();
        this.views = views;
    }

    public void removePage(int position) {
        views.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One page per view in the list.
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        View view = (View) object;
        // Reports every page as gone, so after removePage's notifyDataSetChanged the pager
        // destroys and rebuilds all pages, not just the shifted ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public Object instantiateItem(View view, int position) {
        // Tags the view with its index, then inserts it at child index 0 and returns it, matching
        // the identity check in isViewFromObject.
        views.get(position).setTag(position);
        ((ViewPager) view).addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    @SuppressWarnings("unused")
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @SuppressWarnings("unused")
    @Override
    public Parcelable saveState() {
        // Returns no saved state, so page views are not restored by the pager.
        return null;
    }

    @SuppressWarnings("unused")
    @Override
    public void finishUpdate(View view) {
    }
}
