/*
 * Top-level video screen with one tab per video category. initView requests video/classify through
 * success and error callbacks, sets the title, binds the tab strip, pager and filter icon, and
 * attaches a filter click listener. setupPages, also reachable through the static setupPages
 * helper, creates one VideoFragment per entry in lstClassifyBeans and gives both lists to a
 * PracticePageAdapter so that tabs and pages line up.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.PracticePageAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import listeners.VideoFilterClickListener;
import listeners.VideoClassifySuccessCallback;
import listeners.VideoClassifyErrorCallback;

public class VideoTeachFragment extends RainBowDelagate {

    public TabLayout mTb;
    public ViewPager mP;
    public PracticePageAdapter mPpa;
    public List<Fragment> lstFragments = new ArrayList<>();
    /**
     * Category entries. Each id selects the list of one VideoFragment, and the same list supplies
     * the tab titles to the adapter.
     */
    public List<ClassifyBean> lstClassifyBeans = new ArrayList<>();
    public ImageView mIvFilter;


    public static VideoTeachFragment newInstance() {
        Bundle args = new Bundle();

        VideoTeachFragment fragment = new VideoTeachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabLayout getTabLayout(VideoTeachFragment f) {
        return f.mTb;
    }

    public static ViewPager getViewPager(VideoTeachFragment f) {
        return f.mP;
    }

    public static void setupPages(VideoTeachFragment f) {
        f.setupPages();
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_article;
    }

    @Override
    public void initView(@Nullable Bundle bundle, @NonNull View view) {
        loadClassify();
        setTitle(view, "推荐视频");
        mTb = (TabLayout) view.findViewById(R.id.tab_video);
        mP = (ViewPager) view.findViewById(R.id.vp_video);
        mIvFilter = (ImageView) view.findViewById(R.id.iv_filter);
        mIvFilter.setOnClickListener(new VideoFilterClickListener(this));
    }

    private void setupPages() {
        // Page i is built from category i. For example, three categories give three VideoFragments
        // in the same order as their tabs.
        for (int i = 0; i < lstClassifyBeans.size(); i++) {
            lstFragments.add(VideoFragment.newInstance(lstClassifyBeans.get(i).id));
        }

        mPpa = new PracticePageAdapter(getChildFragmentManager(), lstFragments, lstClassifyBeans);
        mP.setAdapter(mPpa);
        // The tabs take their titles from the adapter, which reads them from lstClassifyBeans.
        mTb.setupWithViewPager(mP);
    }

    private void loadClassify() {
        // The request sends no token parameter. Its outcome is handled entirely by the success and
        // error callback objects.
        HttpClient.instance()
                .url("video/classify")
                .context(_mActivity)
                .onSuccess(new VideoClassifySuccessCallback(this))
                .onError(new VideoClassifyErrorCallback(this))
                .build().execute();
    }

}
