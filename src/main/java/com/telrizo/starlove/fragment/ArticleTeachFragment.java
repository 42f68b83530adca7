/*
 * Builds a tabbed view of case categories. When the classify request returns, each category gets a
 * practice page keyed by its id, shown in a ViewPager tied to the TabLayout. Static accessors
 * expose the category list, tab layout, pager, filter icon and page setup to listener classes
 * outside the package. setupPages reads lstClassifyBeans once, so that list must be filled before
 * it runs.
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

import app.listeners.ArticleTeachClassifyClickListener;
import app.listeners.ArticleTeachErrorCallback;
import app.listeners.ArticleTeachTabResponseCallback;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * 热门干货：文章分类做标签页，每个分类一页案例列表；
 * 分类多时显示展开图标，弹出“全部分类”跳到所选标签
 */
public class ArticleTeachFragment extends RainBowDelagate {

    public TabLayout mTb;
    public ViewPager mP;
    public PracticePageAdapter mPpa;
    /**
     * One practice page per category, in the same order as lstClassifyBeans. setupPages appends
     * without clearing, so each call adds another page per category.
     */
    public List<Fragment> lstFragments = new ArrayList<>();
    /**
     * Categories in tab order. setupPages and the page adapter read this list, so it must be
     * filled before setupPages runs.
     */
    public List<ClassifyBean> lstClassifyBeans = new ArrayList<>();
    /**
     * The filter icon, whose click listener receives this fragment.
     */
    public ImageView mIvFilter;

    public static ArticleTeachFragment newInstance() {
        Bundle args = new Bundle();

        ArticleTeachFragment fragment = new ArticleTeachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SupportActivity getHostActivity(ArticleTeachFragment f) {
        return f._mActivity;
    }

    /**
     * Returns the filter icon view mIvFilter.
     */
    public static View getBackButton(ArticleTeachFragment f) {
        return f.mIvFilter;
    }

    public static List<ClassifyBean> getClassifies(ArticleTeachFragment f) {
        return f.lstClassifyBeans;
    }

    public static TabLayout getTabLayout(ArticleTeachFragment f) {
        return f.mTb;
    }

    public static ViewPager getViewPager(ArticleTeachFragment f) {
        return f.mP;
    }

    public static void setupPages(ArticleTeachFragment f) {
        f.setupPages();
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_article;
    }

    @Override
    public void initView(@Nullable Bundle bundle, @NonNull View view) {
        setTitle(view, "热门干货");
        mTb = (TabLayout) view.findViewById(R.id.tab_video);
        mP = (ViewPager) view.findViewById(R.id.vp_video);
        mIvFilter = (ImageView) view.findViewById(R.id.iv_filter);
        mIvFilter.setOnClickListener(new ArticleTeachClassifyClickListener(this));
        // Pages are built only after the categories arrive; until then the pager has no adapter.
        loadClassify();
    }

    // Tab i is category i: one practice page per category
    private void setupPages() {
        for (int i = 0; i < lstClassifyBeans.size(); i++) {
            // A page receives only its category's id.
            lstFragments.add(SchoolPracticeFragment.newInstance(lstClassifyBeans.get(i).id));
        }

        // The adapter receives the pages and the categories, which line up by index.
        mPpa = new PracticePageAdapter(getChildFragmentManager(), lstFragments, lstClassifyBeans);
        mP.setAdapter(mPpa);
        // The tabs are linked after the adapter is set, so they are created from the adapter's
        // pages.
        mTb.setupWithViewPager(mP);
    }

    private void loadClassify() {
        // case/classify is posted with a progress dialog on the host activity.
        HttpClient.instance()
                .url("case/classify")
                .context(_mActivity)
                .onSuccess(new ArticleTeachTabResponseCallback(this))
                .onError(new ArticleTeachErrorCallback(this))
                .build().execute();
    }
}
