/*
 * Switches between two child pages, an article page and a courses page, under two text tabs. pages
 * holds the children in fixed order, index 0 the article page and index 1 the courses page;
 * initView either creates and loads both or, after a restore, finds the existing ones. bindViews
 * styles the article tab as selected, at 18sp bold against 14sp normal, and onClick swaps that
 * styling and shows the matching page.
 */
package com.telrizo.starlove.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportFragment;

public class SchoolFragment extends RainBowDelagate implements View.OnClickListener {
    public TextView tabArticleView, tabCourseView;

    /**
     * Both initView branches fill both slots, so onClick can index 0 and 1 without a null check as
     * long as the children were found.
     */
    public SupportFragment[] pages = new SupportFragment[2];

    public static SchoolFragment newInstance() {
        Bundle bundle = new Bundle();
        SchoolFragment fragment = new SchoolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_school;
    }

    private void bindViews(View parent) {
        tabArticleView = parent.findViewById(R.id.tab_article_view);
        tabCourseView = parent.findViewById(R.id.tab_course_view);
        tabArticleView.setOnClickListener(this);
        tabCourseView.setOnClickListener(this);
        // setTextSize with a plain number uses sp units; 18 against 14 marks the selected tab
        // along with the bold typeface.
        tabArticleView.setTextSize(18);
        tabCourseView.setTextSize(14);
        tabArticleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabCourseView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        bindViews(view);
        // savedInstanceState is null only on first creation; after a restore the children already
        // exist, so they are found instead of recreated.
        if (savedInstanceState == null) {
            pages[0] = ArticleTeachFragment.newInstance();
            pages[1] = CoursesFragment.newInstance();
            // Loads both pages into ll_container at once and shows position 0, the article page,
            // with the other hidden.
            getSupportDelegate()
                    .loadMultipleRootFragment(R.id.ll_container, 0, pages);
        } else {
            // restored child fragments are looked up instead of recreated
            pages[1] = findChildFragment(CoursesFragment.class);
            pages[0] = findChildFragment(ArticleTeachFragment.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_article_view:
                tabArticleView.setTextSize(18);
                tabCourseView.setTextSize(14);
                tabArticleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabCourseView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // showHideFragment with one argument shows the given page and hides the other;
                // tapping the active tab just reapplies the same state.
                getSupportDelegate()
                        .showHideFragment(pages[0]);
                break;
            case R.id.tab_course_view:
                tabArticleView.setTextSize(14);
                tabCourseView.setTextSize(18);
                tabArticleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabCourseView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                getSupportDelegate()
                        .showHideFragment(pages[1]);
                break;
        }
    }
}
