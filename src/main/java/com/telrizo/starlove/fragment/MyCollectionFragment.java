/*
 * Lists either the user's collected items or their watch history, chosen by the type argument, in
 * a vertical list with pull-to-refresh and load-more. initView picks the endpoint and title from
 * the type before sending the first request, because loadPage posts to url. Listener and callback
 * classes hold this fragment and use the static accessors to read the list, adapter and refresh
 * layout, change the page counter and load more pages. Each request carries the stored login
 * token.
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

import app.listeners.CollectionDataCallback;
import app.listeners.CollectionErrorListener;
import app.listeners.CollectionItemClickListener;
import app.listeners.CollectionLoadMoreListener;
import app.listeners.CollectionRefreshListener;
import app.util.PrefsUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.PreferEverydayAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.HomeListItemBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

public class MyCollectionFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public PreferEverydayAdapter adapter;
    public List<HomeListItemBean> items = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public int currentPage = 1;
    public int type;
    public String url;

    @Override
    public Object getLayout() {
        // Reuses the LoveValuableFragment layout, so the list and refresh views have the same IDs.
        return R.layout.fragment_love_valuable;
    }

    public static MyCollectionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Default title; type 2 replaces it below.
        setTitle(rootView, "我的收藏");
        recyclerView = rootView.findViewById(R.id.idRvVerbalTricks);
        refreshLayout = rootView.findViewById(R.id.idRefresh);
        // No default is given, so a missing argument yields 0. That matches neither branch and
        // leaves url null.
        type = getArguments().getInt("type");
        if (type == 1) {
            setTitle(rootView, "我的收藏");
            url = "user/collect";
        } else if (type == 2) {
            setTitle(rootView, "观看记录");
            url = "user/watch";
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PreferEverydayAdapter(items);
        adapter.setEmptyView(R.layout.empty_view, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CollectionItemClickListener(this));
        // url must already be set at this point, because this first request posts to it.
        loadPage(1);
        setRefreshListener();
        setLoadMoreListener();
    }

    private void setLoadMoreListener() {
        adapter.setOnLoadMoreListener(new CollectionLoadMoreListener(this), recyclerView);
    }

    private void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new CollectionRefreshListener(this));
    }

    private void loadPage(int pageNum) {
        // The token defaults to an empty string when none is stored, and it is sent as is.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN_KEY, "");
        // Posts one page of the chosen list; the success callback is constructed with the
        // requested pageNum alongside this fragment.
        HttpClient.getInstance()
                .url(url)
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("token", token)
                .onSuccess(new CollectionDataCallback(this, pageNum))
                .onError(new CollectionErrorListener(this))
                .build()
                .post();
    }

    // accessors for the listeners
    public static SupportActivity getHostActivity(MyCollectionFragment f) { return f._mActivity; }
    public static PreferEverydayAdapter getAdapter(MyCollectionFragment f) { return f.adapter; }
    public static List<HomeListItemBean> getItems(MyCollectionFragment f) { return f.items; }
    public static SwipeRefreshLayout getRefreshLayout(MyCollectionFragment f) { return f.refreshLayout; }
    /**
     * Listeners move the page through these two accessors; currentPage starts at 1 to match the
     * first request.
     */
    public static int getPageNum(MyCollectionFragment f) { return f.currentPage; }
    public static void setPageNum(MyCollectionFragment f, int pageNum) { f.currentPage = pageNum; }
    public static void loadPageFrom(MyCollectionFragment f, int pageNum) { f.loadPage(pageNum); }
}
