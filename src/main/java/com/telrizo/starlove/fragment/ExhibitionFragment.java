/*
 * Shows a paged three-column grid of exhibition items with pull-to-refresh and load-more. pageType
 * from the arguments decides whether it fetches the surface list or the wallpaper list. initView
 * wires the grid, adapter and listeners and requests the first page. The page callbacks and
 * listeners all receive this fragment and reach its beans, adapter, page, refreshLayout and
 * loaders through the static accessors, so that state is shared between this class and them.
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

import app.listeners.ExhibitionDataCallback;
import app.listeners.ExhibitionDownloadCallback;
import app.listeners.ExhibitionItemClickListener;
import app.listeners.ExhibitionItemLongClickListener;
import app.listeners.ExhibitionLoadMoreListener;
import app.listeners.ExhibitionPageCallback;
import app.listeners.ExhibitionRefreshListener;
import app.ui.dialog.GridSpacingDecoration;
import app.ui.dialog.InputDialog;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.ExhibitionAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.ExhibitionBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

public class ExhibitionFragment extends RainBowDelagate {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Current page, starting at 1. Listeners and callbacks read and change it through getPage and
     * setPage.
     */
    public int page = 1;
    public ExhibitionAdapter adapter;
    public List<String> names = new ArrayList<>();
    public List<ExhibitionBean> beans = new ArrayList<>();
    /**
     * 1 selects the surface list; any other value selects the wallpapers. It is read once, in
     * initView.
     */
    public int pageType;

    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new ExhibitionLoadMoreListener(this), recyclerView);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new ExhibitionRefreshListener(this));
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_exhibition;
    }


    /**
     * Wallpaper request: posts pageNum and pageSize to couplesPic/getWallpaper and shows a loader
     * on the host activity. The callback is given pageNum, so it knows which page the response
     * belongs to.
     */
    private void loadWallpapers(int pageNum) {
        HttpClient.builder().url("couplesPic/getWallpaper").param("pageNum", pageNum).param("pageSize", AppConstants.PAGE_SIZE).loader(_mActivity)
                .success(new ExhibitionPageCallback(this, pageNum)).build().post();
    }

    public static ExhibitionFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        ExhibitionFragment fragment = new ExhibitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Surface-list request: sends its page number as "page", where loadWallpapers uses "pageNum".
     * Its responses go to ExhibitionDataCallback instead of ExhibitionPageCallback.
     */
    private void loadSurfaceList(int pageNum) {
        HttpClient.builder().url("display/surface/list").param("page", pageNum).param("pageSize", AppConstants.PAGE_SIZE).loader(_mActivity)
                .success(new ExhibitionDataCallback(this, pageNum)).build().post();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View parent) {
        pageType = getArguments().getInt("pageType");
        refreshLayout = (SwipeRefreshLayout) parent.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) parent.findViewById(R.id.rv_task_list);
        // Three columns, matching the span count of 3 passed to GridSpacingDecoration on the next
        // lines. Change both together.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, 16, false));
        // The adapter is built over beans, the same list that getBeans hands to the callbacks.
        adapter = new ExhibitionAdapter(_mActivity, beans);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // Shows the empty layout while the adapter has no items, for example before the first
        // response arrives.
        adapter.setEmptyView(R.layout.view_exhibition_empty, recyclerView);
        hideTopBar(parent);
        // page type 1 shows the surface list, anything else the wallpapers
        if (pageType == 1) {
            setTitle(parent, "展示面");
            // page is still 1 here, so the first request always fetches page 1.
            loadSurfaceList(page);
        } else {
            setTitle(parent, "表情包");
            loadWallpapers(page);
        }

        // Every listener below holds this fragment and works on it through the static accessors.
        adapter.setOnItemChildClickListener(new ExhibitionItemClickListener(this));
        adapter.setOnItemChildLongClickListener(new ExhibitionItemLongClickListener(this));
        initLoadMore();
        initRefresh();
    }


    private void showSaveDialog(String url) {
        new InputDialog(_mActivity, "是否保存图片", new
                ExhibitionDownloadCallback
                (this, url), "");
    }

    /**
     * Static accessors give listener and callback classes access to this fragment's fields and
     * private loaders. The setters change the same fields that the loaders and initView use.
     */
    public static int getPageType(ExhibitionFragment fragment) {
        return fragment.pageType;
    }

    public static List<ExhibitionBean> getBeans(ExhibitionFragment fragment) {
        return fragment.beans;
    }

    public static ExhibitionAdapter getAdapter(ExhibitionFragment fragment) {
        return fragment.adapter;
    }

    public static SwipeRefreshLayout getRefreshLayout(ExhibitionFragment fragment) {
        return fragment.refreshLayout;
    }

    public static SupportActivity getHostActivity(ExhibitionFragment fragment) {
        return fragment._mActivity;
    }

    public static int getPage(ExhibitionFragment fragment) {
        return fragment.page;
    }

    public static void setPage(ExhibitionFragment fragment, int page) {
        fragment.page = page;
    }

    public static void loadSurfaceList(ExhibitionFragment fragment, int pageNum) {
        fragment.loadSurfaceList(pageNum);
    }

    public static void loadWallpapers(ExhibitionFragment fragment, int pageNum) {
        fragment.loadWallpapers(pageNum);
    }

    public static void showSaveDialog(ExhibitionFragment fragment, String url) {
        fragment.showSaveDialog(url);
    }
}
