/*
 * Builds the function screen as a vertical list with three kinds of rows: a top bar, a banner row
 * and a grid of function entries. The banner row appears only when cached home data parses.
 * initView sizes the header and attaches the adapter to the still-empty items list. onLazyInitView
 * then fills items through loadItems, which reads cached home-page JSON from preferences for the
 * banners, and notifies the adapter. Banner taps are sent by type to an article page, a video
 * player, a course page or a plain web page.
 */
package com.telrizo.starlove.fragment;

import json.GsonParser;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.FunctionAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.FunctionBean;
import com.telrizo.starlove.model.FunctionItemBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.video.PLVideoViewNewActivity;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.util.DensityUtils;
import app.util.PrefsUtils;

public class FunctionFragment extends RainBowDelagate implements FunctionAdapter
        .FunctionBannerListener {
    public RecyclerView recyclerView;
    public List<FunctionItemBean> items = new ArrayList<>();
    public FunctionAdapter adapter;
    /**
     * Grid entries in display order. loadItems gives each entry its index here as its id, so
     * reordering the titles changes the ids.
     */
    public String[] titles = new String[]{"头像", "展示面", "表情包", "客服", "表白工具", "激活码", "免费领取", "后续更新"};
    public LinearLayout headerLayout;

    public static FunctionFragment newInstance() {

        Bundle args = new Bundle();

        FunctionFragment fragment = new FunctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends to items without clearing it, so each call adds another top bar, banner row and grid
     * row. notifyDataSetChanged at the end needs the adapter that initView creates.
     */
    private void loadItems() {
        FunctionItemBean top = new FunctionItemBean(FunctionItemBean.TOPBAR);
        top.TopBar_Title = "功能";
        items.add(top);

        // the banners come from the home page data stored earlier
        String bannelJson = (String) PrefsUtils.get(getActivity(), AppConstants.HOME_DATA, "");
        GsonParser parser = new GsonParser();
        HomePageBean homePage = (HomePageBean) parser.parse(bannelJson, HomePageBean.class);
        if (homePage != null && homePage.data != null) {
            List<BannerBean> list = new ArrayList<>();
            list.addAll(homePage.data.banners);
            FunctionItemBean itemBannerBean = new FunctionItemBean(FunctionItemBean.BANNER);
            itemBannerBean.bannerList = list;
            items.add(itemBannerBean);
        }

        int length = titles.length;
        FunctionItemBean itemListBean = new FunctionItemBean(FunctionItemBean.GRIDVIEW_ITEM);
        List<FunctionBean> beans = new ArrayList<>();
        // The eight titles give ids 0 to 7; for example, id 1 gets the second title.
        for (int i = 0; i < length; i++) {
            FunctionBean bean = new FunctionBean();
            bean.id = i;
            bean.title = titles[i];
            beans.add(bean);
        }
        itemListBean.functionBeans = beans;
        items.add(itemListBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View parent) {
        setTitle(parent, "");
        recyclerView = (RecyclerView) parent.findViewById(R.id.rv_function);
        headerLayout = (LinearLayout) parent.findViewById(R.id.header_layout);
        // The cast requires the header's parent to be a RelativeLayout in delegate_function.
        RelativeLayout.LayoutParams headerParams = (RelativeLayout
                .LayoutParams) headerLayout.getLayoutParams();
        // 95 dp converted to pixels for the device's screen density.
        headerParams.height = DensityUtils.dp2px(_mActivity, 95.0F);
        headerLayout.setLayoutParams(headerParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FunctionAdapter(_mActivity, items);
        adapter.setBannerListener(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The items are filled here rather than in initView, so the adapter starts empty and
        // receives everything in one notify.
        loadItems();
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_function;
    }

    @Override
    public void onBannerClick(int position, BannerBean bannerBean) {
        int type = bannerBean.type;
        String value = bannerBean.value;
        if (type == 0) {
            _mActivity.start(WebViewFragment.newInstance(value, AppConstants.ARTICLE_URL +
                    value, "文章详情", 2));
        } else if (type == 1) {
            PLVideoViewNewActivity.start(getActivity(), value, false);
        } else if (type == 2) {
            _mActivity.start(VideoCourseDetailFragment.newInstance("课程详情", value));
        } else if (type == 3) {
            _mActivity.start(WebViewFragment.newInstance("", bannerBean.url, "", 1));
        }
    }
}
