/*
 * Shows a paged list of FM courses with pull-to-refresh and load-more, reusing the exhibition
 * layout. Arguments set the mode: newInstance gives a titled list, optionally filtered by
 * excellence and typeId, and newMyFmInstance gives the user's watched list. initView copies the
 * arguments into fields and wires the adapter and listeners, but the first request is sent from
 * onLazyInitView. loadCourses depends on those fields, so initView must already have run.
 * Listeners and callbacks hold this fragment and reach courses, adapter, page and refreshLayout
 * through static accessors.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.listeners.FMListErrorCallback;
import app.listeners.FMListItemClickListener;
import app.listeners.FMListLoadCallback;
import app.listeners.FMListLoadMoreListener;
import app.listeners.FMListRefreshListener;
import app.util.PrefsUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.FMListAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.CousersListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

public class FMListFragment extends RainBowDelagate {
    public FMListAdapter adapter;
    public RecyclerView recyclerView;
    public List<CousersListBean> courses = new ArrayList<>();
    public int page = 1;

    public SwipeRefreshLayout refreshLayout;
    /**
     * Only the value 1 adds an excellence filter to the request; 0 sends none.
     */
    public int excellence = 0;
    public String typeId = "";
    /**
     * 1 switches loadCourses to the user's watched list; any other value uses fm/list. The initial
     * -1 is replaced in initView.
     */
    public int myFm = -1;
    public String title;

    private void initItemClick() {
        adapter.setOnItemClickListener(new FMListItemClickListener(this));
    }

    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new FMListLoadMoreListener(this), recyclerView);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new FMListRefreshListener(this));
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_exhibition;
    }


    /**
     * Example: page 2 with excellence 1 and typeId "5" sends pageNum 2, pageSize, excellence 1 and
     * typeId 5 to fm/list.
     */
    private void loadCourses(int pageNum) {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", AppConstants.PAGE_SIZE);
        if (excellence == 1) param.put("excellence", excellence);
        if (!TextUtils.isEmpty(typeId)) param.put("typeId", typeId);

        String url = "fm/list";
        // the user's own list needs the stored token
        if (myFm == 1) {
            // Token read from preferences, empty if none is stored. Any excellence and typeId
            // filters still go with it to the watched-list URL.
            param.put("token", (String) PrefsUtils.get(getActivity(), AppConstants.TOKEN, ""));
            url = "user/fm/watch";
        }
        // Failed requests go to FMListErrorCallback. Successful ones go to FMListLoadCallback,
        // which is given the requested page number.
        HttpClient.builder().url(url).params(param).success(new
                FMListLoadCallback(this, pageNum)).error(new
                FMListErrorCallback(this)).build()
                .get();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load always asks for page 1, whatever the page field holds.
        loadCourses(1);
    }

    /**
     * typeId may be empty to list all types, because loadCourses skips an empty typeId.
     */
    public static FMListFragment newInstance(String title, int excellence, String typeId) {
        Bundle args = new Bundle();
        args.putInt("excellence", excellence);
        args.putString("typeId", typeId);
        args.putString("title", title);
        FMListFragment fragment = new FMListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No title, excellence or typeId is stored, so initView reads null for the strings and 0 for
     * excellence.
     */
    public static FMListFragment newMyFmInstance(int isMyFm) {
        Bundle args = new Bundle();
        args.putInt("isMyFm", isMyFm);
        FMListFragment fragment = new FMListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SupportActivity getHostActivity(FMListFragment f) {
        return f._mActivity;
    }

    public static SwipeRefreshLayout getRefreshLayout(FMListFragment f) {
        return f.refreshLayout;
    }

    public static List<CousersListBean> getCourses(FMListFragment f) {
        return f.courses;
    }

    public static FMListAdapter getAdapter(FMListFragment f) {
        return f.adapter;
    }

    public static int getPage(FMListFragment f) {
        return f.page;
    }

    public static void setPage(FMListFragment f, int page) {
        f.page = page;
    }

    public static void loadCourses(FMListFragment f, int pageNum) {
        f.loadCourses(pageNum);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View parent) {
        recyclerView = (RecyclerView) parent.findViewById(R.id.rv_task_list);
        refreshLayout = (SwipeRefreshLayout) parent.findViewById(R.id.refresh_layout);
        adapter = new FMListAdapter(courses);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        excellence = getArguments().getInt("excellence");
        // getString returns null for lists made by newMyFmInstance. loadCourses handles that
        // through TextUtils.isEmpty.
        typeId = getArguments().getString("typeId");
        // getInt returns 0 when the key is absent, so lists made by newInstance get myFm 0 rather
        // than -1 and use fm/list.
        myFm = getArguments().getInt("isMyFm");
        title = getArguments().getString("title");
        // title is null for lists made by newMyFmInstance.
        setTitleWithBack(parent, title, true);
        initItemClick();
        initRefresh();
        initLoadMore();
    }

}
