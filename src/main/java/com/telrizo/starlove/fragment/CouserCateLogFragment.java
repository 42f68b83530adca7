/*
 * Shows a course's catalog entries in a vertical list. newInstance stores the list serialized
 * under "CateLog" and the purchase flag under "isBuy". initView only finds the RecyclerView and
 * sets its layout manager. onLazyInitView later reads both arguments, builds the adapter and
 * registers CouserCateLogClickListener, which receives this fragment and can read isBuy and
 * catalogs through the static accessors.
 */
package com.telrizo.starlove.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.CourseCateLogAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.CouserCataLogsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.listeners.CouserCateLogClickListener;

import me.yokeyword.fragmentation.SupportActivity;

public class CouserCateLogFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public CourseCateLogAdapter adapter;
    public List<CouserCataLogsItem> catalogs = new ArrayList<>();
    /**
     * Holds -1 until onLazyInitView reads the flag from the arguments.
     */
    public int isBuy = -1;

    public CouserCateLogFragment() {
    }

    public static CouserCateLogFragment newInstance(List<CouserCataLogsItem> catalogs, int isBuy) {
        Bundle args = new Bundle();
        // The cast requires the given list to implement Serializable, as ArrayList does; any other
        // list type throws ClassCastException here.
        args.putSerializable("CateLog", (Serializable) catalogs);
        args.putInt("isBuy", isBuy);
        CouserCateLogFragment fragment = new CouserCateLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static int getIsBuy(CouserCateLogFragment f) {
        return f.isBuy;
    }

    public static List<CouserCataLogsItem> getCatalogs(CouserCateLogFragment f) {
        return f.catalogs;
    }

    /**
     * Both accessors return the same host activity.
     */
    public static SupportActivity getSupportActivity(CouserCateLogFragment f) {
        return f._mActivity;
    }

    public static SupportActivity getHostActivity(CouserCateLogFragment f) {
        return f._mActivity;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Replaces the initial empty list with the list from the arguments. This relies on
        // initView having already set recyclerView, which is used two lines below.
        catalogs = (List<CouserCataLogsItem>) getArguments().getSerializable("CateLog");
        isBuy = getArguments().getInt("isBuy");
        adapter = new CourseCateLogAdapter(catalogs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouserCateLogClickListener(this));
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_couser_cate_log;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_contains);

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

    }


}
