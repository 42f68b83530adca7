/*
 * Shows a tab strip and ViewPager of question categories for one time id, titled with the time
 * name from arguments. initView reads both arguments, sets the title and posts the category
 * request to youaskianswer/category. Success goes to QuestionListLoadSuccessCallback and errors to
 * QuestionListEmptyCallback, both holding this fragment. The fragment itself never fills
 * fragments, classifyList or the pager; the static accessors expose them, with timeId, to code
 * outside the class.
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

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuestionListLoadSuccessCallback;
import app.listeners.QuestionListEmptyCallback;

public class QuestionListFragment extends RainBowDelagate {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    public List<ClassifyBean> classifyList = new ArrayList<>();
    /**
     * Both start empty and are replaced from the arguments in initView; a missing key yields null.
     */
    public String timeId = "", timeName = "";

    public static QuestionListFragment newInstance(String timeId, String timeName) {
        Bundle bundle = new Bundle();
        bundle.putString("timeId", timeId);
        bundle.putString("timeName", timeName);
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static List<ClassifyBean> getClassifyList(QuestionListFragment f) { return f.classifyList; }
    public static List<Fragment> getFragments(QuestionListFragment f) { return f.fragments; }
    public static TabLayout getTabLayout(QuestionListFragment f) { return f.tabLayout; }
    public static ViewPager getViewPager(QuestionListFragment f) { return f.viewPager; }
    public static String getTimeId(QuestionListFragment f) { return f.timeId; }

    @Override
    public Object getLayout() {
        return R.layout.fragment_question_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        timeId = getArguments().getString("timeId");
        timeName = getArguments().getString("timeName");
        // The title comes straight from the timeName argument passed to newInstance.
        setTitle(view, timeName);
        // Called after timeId is read, so the request carries the passed id rather than the
        // initial empty string.
        loadCategories();
    }

    private void loadCategories() {
        HttpClient.builder()
                .url("youaskianswer/category")
                .params("time", timeId)
                .context(_mActivity)
                .success(new QuestionListLoadSuccessCallback(this))
                .error(new QuestionListEmptyCallback(this))
                .build()
                .post();
    }

}
