/*
 * Shows a paged two-column grid of items loaded from the "cheats" endpoint, with pull-to-refresh,
 * load-more and a dialog that offers a WeChat ID to copy. initView builds the list and requests
 * page 1. Listener and callback classes hold this fragment and use the static accessors to read
 * the items, adapter, refresh layout and page counter, and to load further pages or open the
 * dialog. currentPage is the paging state those listeners read and advance.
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
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.LoveValuableCopyClickListener;
import app.listeners.LoveValuableErrorCallback;
import app.listeners.LoveValuableItemClickListener;
import app.listeners.LoveValuableLoadMoreListener;
import app.listeners.LoveValuableLoadSuccessCallback;
import app.listeners.LoveValuableRefreshListener;
import app.ui.dialog.BaseDialog;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.LoveValuableAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.LoveValuableBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

public class LoveValuableFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public LoveValuableAdapter adapter;
    public LinearLayout headerLayout;
    /**
     * List handed to the adapter; listeners reach it through getItems.
     */
    public List<LoveValuableBean.LoveValuableItem> items = new ArrayList<>();
    /**
     * Paging state kept by the listeners through getPageNum and setPageNum; it starts at the first
     * page.
     */
    public int currentPage = 1;

    @Override
    public Object getLayout() {
        return R.layout.fragment_love_valuable;
    }

    public static LoveValuableFragment newInstance() {
        Bundle args = new Bundle();
        LoveValuableFragment fragment = new LoveValuableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Accessors for listener classes, which cannot call the private loadPage and showWechatDialog
     * directly.
     */
    public static SupportActivity getHostActivity(LoveValuableFragment f) { return f._mActivity; }
    public static List<LoveValuableBean.LoveValuableItem> getItems(LoveValuableFragment f) { return f.items; }
    public static LoveValuableAdapter getAdapter(LoveValuableFragment f) { return f.adapter; }
    public static SwipeRefreshLayout getRefreshLayout(LoveValuableFragment f) { return f.refreshLayout; }
    public static int getPageNum(LoveValuableFragment f) { return f.currentPage; }
    public static void setPageNum(LoveValuableFragment f, int page) { f.currentPage = page; }
    public static void loadPageFrom(LoveValuableFragment f, int pageNum) { f.loadPage(pageNum); }
    public static void showWechatDialogFrom(LoveValuableFragment f, String wechat) { f.showWechatDialog(wechat); }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        recyclerView = rootView.findViewById(R.id.idRvVerbalTricks);
        refreshLayout = rootView.findViewById(R.id.idRefresh);
        headerLayout = rootView.findViewById(R.id.ll_hearder);

        setTitleWithBack(rootView, "领取恋爱手册", true);
        headerLayout.setBackgroundResource(R.color.color_imacMovie_bg);
        //设置宫格列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // Two columns; this grid manager is the one installed on the list.
        GridLayoutManager layoutManager2 = new GridLayoutManager(_mActivity, 2);

        recyclerView.setLayoutManager(layoutManager2);
        adapter = new LoveValuableAdapter(items);
        recyclerView.setAdapter(adapter);
        // The empty layout shows while the adapter has no items, including before the first page
        // arrives.
        adapter.setEmptyView(R.layout.empty_view, recyclerView);
        // The first request is sent before the refresh and load-more listeners are attached.
        loadPage(1);
        setRefreshListener();
        setLoadMoreListener();
        adapter.setOnItemClickListener(new LoveValuableItemClickListener(this));
    }

    private void setLoadMoreListener() {
        adapter.setOnLoadMoreListener(new LoveValuableLoadMoreListener(this), recyclerView);
    }

    private void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new LoveValuableRefreshListener(this));
    }

    /**
     * Posts one page request with the page number and the shared page size. The success callback
     * is constructed with the requested pageNum alongside this fragment.
     */
    private void loadPage(int pageNum) {
        HttpClient.getInstance()
                .url("cheats")
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .onSuccess(new LoveValuableLoadSuccessCallback(this, pageNum))
                .onError(new LoveValuableErrorCallback(this))
                .build()
                .post();
    }

    private void showWechatDialog(String wechatCode) {

        BaseDialog baseDialog = new BaseDialog(_mActivity, R.layout.fragment_ssc_tem_help_dialog, R.style.BaseDialog);
        TextView tvWechatDialog = baseDialog.findViewById(R.id.tv_wechat);
        TextView llRemain = baseDialog.findViewById(R.id.ll_remain_count);
        Button btnCopy = baseDialog.findViewById(R.id.btn_copy);

        // Math.random() lies in [0, 1), so this yields 0..8; for example, 0.5 * 9 = 4.5 truncates
        // to 4.
        int remainCount = (int) (Math.random() * 9);

        StringBuffer sb = new StringBuffer();
        sb.append("还剩<font color='#FFFFFF'><large>");
        // Adding one makes the shown count 1..9, so the text never reads zero.
        sb.append((remainCount + 1));
        sb.append("</large></font>份，送完即止");
        // Html.fromHtml turns the font tag into a coloured span inside the text.
        llRemain.setText(Html.fromHtml(sb.toString()));

        tvWechatDialog.setText("微信号：" + wechatCode);
        // The copy handler receives both the code and the dialog instance.
        btnCopy.setOnClickListener(new LoveValuableCopyClickListener(this, wechatCode, baseDialog));
        baseDialog.show();
    }
}
