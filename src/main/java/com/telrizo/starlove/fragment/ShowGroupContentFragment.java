/*
 * Shows a two-column grid of exhibition items for a single menu id, fetched with a GET to
 * "display/surface/list" that sends the menu id and a page number. onCreate reads the menu id from
 * the arguments, and initView then builds the grid and adapter, fires the first request and
 * attaches a child-click listener. The response, error and load-more listener objects live outside
 * this class. They reach the list, page counter, adapter and activity through the static
 * accessors.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.ExhibitionAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.ExhibitionBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.SupportActivity;

import app.listeners.ShowGroupErrorCallback;
import app.listeners.ShowGroupItemChildClickListener;
import app.listeners.ShowGroupLoadMoreListener;
import app.listeners.ShowGroupResponseCallback;

import app.util.DensityUtils;

/**
 * 展示面列表
 * <p>
 * 配合 {@link ShowGroupMenuFragment} 实现二级联动
 */

public class ShowGroupContentFragment extends RainBowDelagate {

    /**
     * Argument key under which newInstance stores the menu id that onCreate reads back.
     */
    public static final String ARG_MENU_KEY = "arg_menu";

    public List<ExhibitionBean> items = new ArrayList<>();

    public RecyclerView recyclerView;

    public ExhibitionAdapter adapter;

    public String menuId;

    /**
     * Sent as the "page" parameter. Nothing in this class changes it, so outside code reads it
     * through getPageNum.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments menuId stays null, and that null is still sent as typeId.
        if (arguments != null) {
            menuId = arguments.getString(ARG_MENU_KEY);
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_show_group_content;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // initRecycler must run first so the adapter exists before the click listener is set on it
        // and before any callback reaches it through getAdapter.
        initRecycler(rootView);
        requestContent();
        adapter.setOnItemChildClickListener(new ShowGroupItemChildClickListener(this));
    }

    private void initRecycler(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // GridLayoutManager extends LinearLayoutManager, which is why it fits this variable; the 2
        // gives two columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DensityUtils.init(_mActivity);
        adapter = new ExhibitionAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        bindLoadMoreListener();
    }

    /**
     * Switches happen with no transition animation when a new content fragment replaces this one.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    public static ShowGroupContentFragment newInstance(final String menuId) {

        Bundle args = new Bundle();
        args.putString(ARG_MENU_KEY, menuId);
        ShowGroupContentFragment fragment = new ShowGroupContentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads menuId and the current pageNum each time it is called, so a caller that changes
     * pageNum first gets that page.
     */
    public void requestContent() {
        HttpClient.builder().url("display/surface/list").params("typeId", menuId).params("page", pageNum)
            .success(new ShowGroupResponseCallback(this)).error(new ShowGroupErrorCallback(this)).build().get();
    }
    private void bindLoadMoreListener() {
        adapter.setOnLoadMoreListener(new ShowGroupLoadMoreListener(this), recyclerView);
    }

    public static List<ExhibitionBean> getItems(ShowGroupContentFragment fragment) {
        return fragment.items;
    }

    public static int getPageNum(ShowGroupContentFragment fragment) {
        return fragment.pageNum;
    }

    public static ExhibitionAdapter getAdapter(ShowGroupContentFragment fragment) {
        return fragment.adapter;
    }

    public static SupportActivity getHostActivity(ShowGroupContentFragment fragment) {
        return fragment._mActivity;
    }
}
