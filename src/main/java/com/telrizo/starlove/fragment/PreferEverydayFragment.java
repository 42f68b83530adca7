/*
 * Shows a paged list of case items fetched from the "case" endpoint, filtered by the excellence
 * value passed in arguments. initView builds the RecyclerView and an adapter over the shared items
 * list, requests page 1, then attaches refresh, load-more and item-click listeners, each holding
 * this fragment. loadPage posts the page number, page size and excellence flag and gives the
 * success callback the page number it requested; loadPageFrom exposes loadPage to code outside the
 * class.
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
import com.telrizo.starlove.adapter.PreferEverydayAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.HomeListItemBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

import app.listeners.PreferEverydayItemClickListener;
import app.listeners.PreferEverydayErrorCallback;
import app.listeners.PreferEverydayCallback;
import app.listeners.PreferEverydayLoadMoreListener;
import app.listeners.PreferEverydayRefreshListener;

public class PreferEverydayFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public List<HomeListItemBean> items = new ArrayList<>();
    public PreferEverydayAdapter adapter;
    /**
     * 0 or 1 selects one of two titles; any other value leaves the title unset but is still sent
     * as the request filter.
     */
    public int excellence;
    public int pageNum = 1;

    public static PreferEverydayFragment newInstance(int excellence) {
        Bundle bundle = new Bundle();
        bundle.putInt("excellence", excellence);
        PreferEverydayFragment fragment = new PreferEverydayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SupportActivity getHostActivity(PreferEverydayFragment f) { return f._mActivity; }
    public static void loadPageFrom(PreferEverydayFragment f, int pageNum) { f.loadPage(pageNum); }

    @Override
    public Object getLayout() {
        return R.layout.fragment_prefer_everyday;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // A missing argument reads as 0, which selects the first title.
        excellence = getArguments().getInt("excellence");
        // the same list serves two screens, chosen by the excellence flag
        if (excellence == 0) {
            setTitle(view, "案例分析");
        } else if (excellence == 1) {
            setTitle(view, "每日优选");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PreferEverydayAdapter(items);
        recyclerView.setAdapter(adapter);
        // The empty view is registered after setAdapter and appears while items holds nothing.
        adapter.setEmptyView(R.layout.layout_empty_view, recyclerView);
        // Page 1 is requested explicitly here, independent of the pageNum field.
        loadPage(1);
        setupRefresh();
        setupLoadMore();
        adapter.setOnItemClickListener(new PreferEverydayItemClickListener(this));
    }

    private void setupLoadMore() {
        // The load-more listener is bound to recyclerView so the adapter can trigger it as the
        // list nears its end.
        adapter.setOnLoadMoreListener(new PreferEverydayLoadMoreListener(this), recyclerView);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new PreferEverydayRefreshListener(this));
    }

    /**
     * The parameter shadows the pageNum field; only the argument value is sent, under the key
     * "pageNum".
     */
    private void loadPage(int pageNum) {
        HttpClient.builder()
                .url("case")
                .params("pageNum", pageNum)
                .params("pageSize", AppConstants.PAGE_SIZE)
                .params("excellence", excellence)
                .success(new PreferEverydayCallback(this, pageNum))
                .error(new PreferEverydayErrorCallback(this))
                .build()
                .post();
    }
}
