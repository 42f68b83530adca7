/*
 * Shows a paged, pull-to-refresh vertical list of practice items posted from the "case" endpoint
 * and filtered by a type id taken from the fragment arguments. initView looks up the views and
 * reads the arguments first. onLazyInitView then resets the list, asks for page 1, and wires the
 * adapter and the refresh, load-more and item-click listener objects. Those listener and callback
 * classes reach back into this fragment through the static accessors, which share the item list,
 * adapter, refresh layout and page counter with them.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.PracticeListAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.PracticeListItemBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

import app.listeners.SchoolPracticeIgnoreErrorCallback;
import app.listeners.SchoolPracticeItemClickListener;
import app.listeners.SchoolPracticeLoadMoreListener;
import app.listeners.SchoolPracticeLoadSuccessCallback;
import app.listeners.SchoolPracticeRefreshListener;

public class SchoolPracticeFragment extends RainBowDelagate {

    /**
     * The adapter is built over this same list instance, so anything that changes it through
     * getItems changes what the adapter holds.
     */
    public List<PracticeListItemBean> items = new ArrayList<PracticeListItemBean>();

    public RecyclerView recyclerView;

    public String typeId;

    public PracticeListAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    /**
     * One-based page counter, reset to 1 on lazy init. loadPage takes its page as an argument and
     * does not read this field, so outside code keeps the two in step through setPageNum.
     */
    public int pageNum = 1;

    public LinearLayout headerLayout;

    public String title;

    /**
     * Read from the arguments in initView; Bundle.getInt yields 0 when the key is absent, which is
     * the case for fragments made by newInstance.
     */
    public int pageType = 0;

    /**
     * Only a pageType equal to this value (1) shows the header bar with a back-enabled title.
     */
    public static int DEFAULT_PAGE_TYPE = 1;

    /**
     * These four accessors all return the same hosting activity.
     */
    public static SupportActivity getHostActivity(SchoolPracticeFragment f) { return f._mActivity; }
    public static SupportActivity getParentActivity(SchoolPracticeFragment f) { return f._mActivity; }
    public static SupportActivity getRootActivity(SchoolPracticeFragment f) { return f._mActivity; }
    public static SupportActivity getContextActivity(SchoolPracticeFragment f) { return f._mActivity; }
    public static List<PracticeListItemBean> getItems(SchoolPracticeFragment f) { return f.items; }
    public static PracticeListAdapter getAdapter(SchoolPracticeFragment f) { return f.adapter; }
    public static SwipeRefreshLayout getRefreshLayout(SchoolPracticeFragment f) { return f.refreshLayout; }
    public static int getPageNum(SchoolPracticeFragment f) { return f.pageNum; }
    public static void setPageNum(SchoolPracticeFragment f, int pageNum) { f.pageNum = pageNum; }
    /**
     * Gives outside listener objects a way to trigger the private loadPage for an explicit page
     * number.
     */
    public static void requestPage(SchoolPracticeFragment f, int page) { f.loadPage(page); }

    @Override
    public Object getLayout() {
        return R.layout.fragment_school_practice;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle data) {
        super.onLazyInitView(data);
        // The list is cleared just before the emptiness check below, so that check always passes
        // here and page 1 is requested on every lazy init.
        items.clear();
        pageNum = 1;
        requestFirstPageIfEmpty();

        adapter = new PracticeListAdapter(items, title);
        // Binds the adapter to the RecyclerView before setEmptyView is given that same
        // RecyclerView to host the empty layout.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, recyclerView);

        adapter.setOnItemClickListener(new SchoolPracticeItemClickListener(this));
        bindRefreshListener();
        bindLoadMoreListener();
    }

    public void debugLog()
    {
        Log.e("ssssss--->","testf");
    }

    private void requestFirstPageIfEmpty() {
        if (items != null && items.size() == 0) {
            loadPage(1);
        }
    }

    private void bindLoadMoreListener() {
        adapter.setOnLoadMoreListener(new SchoolPracticeLoadMoreListener(this), recyclerView);
    }

    /**
     * Posts pageNum, the shared PAGE_SIZE and typeId. The page is also handed to the success
     * callback, so the handler knows which page a response belongs to; errors go to a separate
     * callback object.
     */
    private void loadPage(int page) {
        HttpClient.builder().url("case")
            .params("pageNum", page)
            .params("pageSize", AppConstants.PAGE_SIZE)
            .params("typeId", typeId)
            .loader(_mActivity)
            .success(new SchoolPracticeLoadSuccessCallback(this,page))
            .error(new SchoolPracticeIgnoreErrorCallback(this))
            .build().post();
    }

    private void bindRefreshListener() {
        refreshLayout.setOnRefreshListener(new SchoolPracticeRefreshListener(this));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // onLazyInitView relies on recyclerView and refreshLayout being found here.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        headerLayout = rootView.findViewById(R.id.layout_header);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Assumes arguments were set; both factory methods always set them. A missing "title"
        // leaves title null, and that null is passed to the adapter.
        typeId = getArguments().getString("type");
        title = getArguments().getString("title");
        pageType = getArguments().getInt("pageType");
        // For example, newInstanceWithType(t, 1, "x") shows the header titled "x", while
        // newInstance(t) reads pageType 0 and keeps it hidden.
        if (pageType == DEFAULT_PAGE_TYPE)
        {
            headerLayout.setVisibility(View.VISIBLE);
            setTitleWithBack(rootView, title, true);
        }
    }

    /**
     * Stores only the type id, so no title or header is used.
     */
    public static SchoolPracticeFragment newInstance(final String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        SchoolPracticeFragment fragment = new SchoolPracticeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The pageType passed here is compared with DEFAULT_PAGE_TYPE in initView.
     */
    public static SchoolPracticeFragment newInstanceWithType(final String type, final int pageType, final String title )
    {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("title",title);
        args.putInt("pageType",pageType);
        SchoolPracticeFragment fragment = new SchoolPracticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
