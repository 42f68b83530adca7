/*
 * Supplies one fragment per tab to a ViewPager, with tab titles taken from a parallel list of
 * categories.
 */
package com.telrizo.starlove.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.telrizo.starlove.model.ClassifyBean;

import java.util.List;

public class PracticePageAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;
    /**
     * Indexed in step with fragments; it must hold at least as many entries as fragments, or
     * getPageTitle fails.
     */
    public List<ClassifyBean> classifies;

    public PracticePageAdapter(FragmentManager fm, List<Fragment> fragments, List<ClassifyBean> classifies) {
        super(fm);
        this.fragments = fragments;
        this.classifies = classifies;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = classifies.get(position).value;
        // Uses value when it is non-empty and otherwise title; for example value "" with title
        // "Chat" shows "Chat".
        return TextUtils.isEmpty(title) ? classifies.get(position).title : title;
    }
}
