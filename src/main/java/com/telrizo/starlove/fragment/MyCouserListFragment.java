/*
 * Shows the signed-in user's courses in a two-column grid, fetched page by page from the
 * user/curriculum endpoint. The first page is requested on lazy init. Pull-to-refresh, load-more
 * and item clicks are handled by separate listener classes that are handed this fragment. Those
 * listeners reach its views, list and page counter through the static accessors at the bottom.
 * Response handling is likewise delegated to a handler that is told which page it answers for.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.CoursesListAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.CousersListBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.CourseItemClickListener;
import app.listeners.CourseListResponseHandler;
import app.listeners.CourseLoadMoreListener;
import app.listeners.CourseRefreshListener;

import app.util.PrefsUtils;

import app.ui.dialog.GridSpacingDecoration;

import me.yokeyword.fragmentation.SupportActivity;

public class MyCouserListFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public List<CousersListBean> courses = new ArrayList<>();
    public CoursesListAdapter adapter;
    /**
     * Page counter; starts at 1 to match the first request made in onLazyInitView. Listeners read
     * and move it through getPageNum and setPageNum, since this class never changes it itself.
     */
    public int pageNum = 1;

    public static MyCouserListFragment newInstance() {
        Bundle args = new Bundle();
        MyCouserListFragment fragment = new MyCouserListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_my_course_list;
    }

    /**
     * 初始化view
     */
    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.course_list);
        refreshLayout = view.findViewById(R.id.course_list_refresh);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only page 1 is requested here; later pages and refreshes come in through loadPageFor.
        loadPage(1);
    }

    /**
     * 加载指定页的课程
     */
    private void loadPage(int page) {
        // A missing token reads as an empty string and is still sent, so the request goes out
        // either way.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient
                .builder()
                .url("user/curriculum")
                .params("token", token)
                .params("pageNum", page)
                .params("pageSize", AppConstants.PAGE_SIZE)
                .success(new CourseListResponseHandler(this,page))
                .build()
                .get();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        bindViews(view);
        setTitle(view,"我的课程");
        adapter = new CoursesListAdapter(courses);
        recyclerView.setAdapter(adapter);
        // GridLayoutManager extends LinearLayoutManager, which is why it fits this variable; span
        // count 2 matches the column count given to GridSpacingDecoration below.
        LinearLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 30, false));
        // The empty-state layout is attached before the adapter is bound, and both calls use the
        // same RecyclerView.
        adapter.setEmptyView(R.layout.empty_my_couser_view, recyclerView);
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new CourseItemClickListener(this));
        setupRefresh();
        setupLoadMore();
    }


    /**
     * 下拉刷新
     */
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new CourseRefreshListener(this));
    }

    /**
     * 上拉加载更多
     */
    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new CourseLoadMoreListener(this), recyclerView);
    }


    // accessors for the listeners
    public static SupportActivity getHostActivity(MyCouserListFragment f) { return f._mActivity; }
    /**
     * Static accessors let the listener and handler classes in other packages work on this
     * fragment's state; loadPageFor is their way in to the private loadPage.
     */
    public static CoursesListAdapter getAdapter(MyCouserListFragment f) { return f.adapter; }
    public static List<CousersListBean> getCourses(MyCouserListFragment f) { return f.courses; }
    public static SwipeRefreshLayout getRefreshLayout(MyCouserListFragment f) { return f.refreshLayout; }
    public static int getPageNum(MyCouserListFragment f) { return f.pageNum; }
    public static void setPageNum(MyCouserListFragment f, int pageNum) { f.pageNum = pageNum; }
    public static void loadPageFor(MyCouserListFragment f, int pageNum) { f.loadPage(pageNum); }
}
