/*
 * Shows a paged two-column grid of courses for one type id. initView reads coursesId and titleName
 * from the arguments, builds the adapter on courses, and requests page 1 of "curriculum/type" with
 * pageNum, pageSize and typeId. CouserListDataCallback is given the fragment and the requested
 * page number. The refresh and load-more listeners also receive this fragment and can start
 * further requests through loadPageFor.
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

import listeners.CouserListItemClickListener;
import listeners.CouserListDataCallback;
import listeners.CouserListLoadMoreListener;
import listeners.CouserListRefreshListener;

import app.ui.dialog.CustomLoadMoreView;
import app.ui.dialog.GridSpacingDecoration;

import me.yokeyword.fragmentation.SupportActivity;

public class CouserListFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public String coursesId;
    public String titleName;
    public CoursesListAdapter adapter;
    /**
     * Backing list shared with CoursesListAdapter.
     */
    public List<CousersListBean> courses = new ArrayList<>();
    /**
     * Starts at 1; this class does not change it.
     */
    public int pageNum = 1;

    public CouserListFragment() {
    }

    public static CouserListFragment newInstance(String coursesId, String titleName) {
        Bundle args = new Bundle();
        args.putString("coursesId", coursesId);
        args.putString("titleName", titleName);
        CouserListFragment fragment = new CouserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SupportActivity getHostActivity(CouserListFragment f) {
        return f._mActivity;
    }

    /**
     * Static entry point that lets the listeners and callback request any page through the private
     * requestPage.
     */
    public static void loadPageFor(CouserListFragment f, int page) {
        f.requestPage(page);
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_couser_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The views must be found before the adapter, layout manager and listeners are attached to
        // them below.
        initViews(rootView);
        // coursesId must be read before requestPage(1), which sends it as typeId.
        coursesId = getArguments().getString("coursesId");
        titleName = getArguments().getString("titleName");
        setTitleWithBack(rootView, titleName, true);
        adapter = new CoursesListAdapter(courses);
        recyclerView.setAdapter(adapter);
        // A span count of 2 matches the 2 columns given to GridSpacingDecoration.
        LinearLayoutManager manager = new GridLayoutManager(_mActivity, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 30, false));
        requestPage(1);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.item_empty, recyclerView);
        adapter.setOnItemClickListener(new CouserListItemClickListener(this));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        initRefreshListener();
        initLoadMore();
    }
    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new CouserListLoadMoreListener(this), recyclerView);
    }
    private void initRefreshListener() {
        refreshLayout.setOnRefreshListener(new CouserListRefreshListener(this));
    }


    private void requestPage(final int page) {
        // The same page value is sent as pageNum and also given to the callback, together with the
        // fragment.
        HttpClient.builder().url("curriculum/type").params("pageNum", page).params("pageSize", AppConstants.PAGE_SIZE).params("typeId", coursesId).success(new CouserListDataCallback(this,page)).build().request();

    }

    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_contains);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
    }
}
