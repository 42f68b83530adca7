/*
 * Shows a tab strip above a ViewPager whose pages are built from a category list fetched from
 * case/classify. initView starts the request and binds the views, attaching a tab listener and a
 * back-button listener that hold this fragment. The request's success goes to
 * PracticeClassifyCallback and its errors to PracticeStatusCallback; the static accessors expose
 * classifyList and setupPages to code outside the class.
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

import app.listeners.PracticeTabListener;
import app.listeners.PracticeClickListener;
import app.listeners.PracticeStatusCallback;
import app.listeners.PracticeClassifyCallback;

public class PracticeFragment extends RainBowDelagate {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backView;
    /**
     * fragments and classifyList are kept index-aligned: page i is built from category i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<ClassifyBean> classifyList = new ArrayList<>();
    public PracticePageAdapter pagerAdapter;

    public static PracticeFragment newInstance() {
        Bundle bundle = new Bundle();
        PracticeFragment fragment = new PracticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static List<ClassifyBean> getClassifyList(PracticeFragment f) { return f.classifyList; }
    public static void setupPagesFor(PracticeFragment f) { f.setupPages(); }

    @Override
    public Object getLayout() {
        return R.layout.fragment_practice;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        loadClassify();
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        backView = view.findViewById(R.id.back_view);
        tabLayout.addOnTabSelectedListener(new PracticeTabListener(this));
        backView.setOnClickListener(new PracticeClickListener(this));
    }

    private void loadClassify() {
        requestClassify();
    }

    private void setupPages() {
        // One SchoolPracticeFragment per category, keyed by its id; three categories give three
        // pages and three tabs.
        for (int i = 0; i < classifyList.size(); i++) {
            fragments.add(SchoolPracticeFragment.newInstance(classifyList.get(i).id));
        }
        // The child fragment manager nests the pages under this fragment instead of the activity.
        pagerAdapter = new PracticePageAdapter(getChildFragmentManager(), fragments, classifyList);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so it must run
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }


    private void requestClassify() {
        HttpClient.builder()
                .url("case/classify")
                .context(_mActivity)
                .success(new PracticeClassifyCallback(this))
                .error(new PracticeStatusCallback(this))
                .build()
                .post();
    }
}
