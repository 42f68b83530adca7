/*
 * Shows a paged, pull-to-refresh list of trials posted from "trial/list" with the current page
 * number and the shared page size. initView builds the views, adapter, empty view and listeners,
 * and onLazyInitView makes the first request. loadList reads the page from the pageNum field at
 * request time. Listener and callback objects therefore move between pages by calling setPageNum
 * and then reloadData, and they reach the list, adapter and refresh layout through the static
 * accessors.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.TrialsListAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.TrialsBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.TrialsDataCallback;
import app.listeners.TrialsErrorListener;
import app.listeners.TrialsItemClickListener;
import app.listeners.TrialsLoadMoreListener;
import app.listeners.TrialsRefreshListener;

import me.yokeyword.fragmentation.SupportActivity;

public class TrialsListFragment extends RainBowDelagate
{
    public List<TrialsBean> items = new ArrayList<>();

    public RecyclerView recyclerView;

    public TrialsListAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    /**
     * One-based and read by loadList at request time. To fetch page 2, a caller sets 2 through
     * setPageNum and then calls reloadData.
     */
    public int pageNum = 1;

    @Override
    public Object getLayout() {
        return R.layout.fragment_trials_list;
    }

    public static TrialsListFragment newInstance() {

        Bundle args = new Bundle();
        TrialsListFragment fragment = new TrialsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     *  加载网络数据
     */
    private void loadList()
    {
        // Sends the current pageNum and PAGE_SIZE; the outcome goes to the data callback or the
        // error listener, both holding this fragment.
        HttpClient.builder()
            .url("trial/list")
            .params("pageNum",pageNum)
            .params("pageSize", AppConstants.PAGE_SIZE)
            .loader(_mActivity)
            .success(new TrialsDataCallback(this))
            .error(new TrialsErrorListener(this))
            .build().post();

    }

    /**
     * Public entry for outside listeners to the private loadList.
     */
    public static void reloadData(TrialsListFragment fragment) {
        fragment.loadList();
    }

    public static SwipeRefreshLayout getRefreshLayout(TrialsListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List<TrialsBean> getItems(TrialsListFragment fragment) {
        return fragment.items;
    }

    public static TrialsListAdapter getAdapter(TrialsListFragment fragment) {
        return fragment.adapter;
    }

    public static int getPageNum(TrialsListFragment fragment) {
        return fragment.pageNum;
    }

    public static void setPageNum(TrialsListFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
    }

    public static SupportActivity getHostActivity(TrialsListFragment fragment) {
        return fragment._mActivity;
    }


    private void bindLoadMoreListener() {
        adapter.setOnLoadMoreListener(new TrialsLoadMoreListener(this), recyclerView);
    }

    private void bindRefreshListener() {
        refreshLayout.setOnRefreshListener(new TrialsRefreshListener(this));
    }

    /**
     *  初始化基本的视图
     * @param rootView
     */
    private void initViews(View rootView)
    {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // This layout uses the id refresh_layout for its swipe container.
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter wraps the same items instance that getItems exposes.
        adapter = new TrialsListAdapter(items);
        recyclerView.setAdapter(adapter);
        // The empty layout is hosted in the RecyclerView itself.
        adapter.setEmptyView(R.layout.empty_view, recyclerView);

        adapter.setOnItemClickListener(new TrialsItemClickListener(this));

        // Both bind methods need adapter, recyclerView and refreshLayout set above.
        bindRefreshListener();
        bindLoadMoreListener();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle data) {
        super.onLazyInitView(data);
        // Requests whatever page pageNum holds, which is 1 on the first lazy init.
        loadList();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initViews(rootView);
    }
}
