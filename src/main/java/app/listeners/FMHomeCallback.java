/*
 * Turns the FM home response into the fragment's row list: a banner row first, a recommended-FM
 * row when that list is non-empty, then one grid row per category, followed by a full adapter
 * refresh. It writes homePage, items and page directly on the fragment, so those fields are shared
 * with FMListCallback and FMHomeChildClickListener.
 */
package app.listeners;

import com.telrizo.starlove.fragment.FMHomeFragment;
import com.telrizo.starlove.model.FMHomeItemBean;
import com.telrizo.starlove.model.HomePageBean;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * FMHomeFragment 首页数据回调：banner、推荐 FM 列表、每个分类一组 FM 宫格
 */
public class FMHomeCallback implements SuccessCallback {
    public final FMHomeFragment fragment;

    public FMHomeCallback(FMHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // Stopping the spinner before parsing means it ends even when the response can't be parsed
        // or reports an error.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        fragment.homePage = new GsonParser<HomePageBean>().parse(response, HomePageBean.class);
        if (fragment.homePage != null && fragment.homePage.code == 200) {
            // Resetting page to 1 means the next "change batch" tap requests page 2.
            fragment.items.clear();
            fragment.page = 1;
            FMHomeItemBean banner = new FMHomeItemBean(FMHomeItemBean.BANNER);
            // The banner row is added even when the banner list is null or empty.
            banner.bannerList = fragment.homePage.data.banners;
            fragment.items.add(banner);
            if (fragment.homePage.data.recommendFms != null && fragment.homePage.data.recommendFms.size() > 0) {
                FMHomeItemBean recommend = new FMHomeItemBean(FMHomeItemBean.VOICE_LIST_ITEM);
                recommend.fmItemBeans = fragment.homePage.data.recommendFms;
                fragment.items.add(recommend);
            }
            if (fragment.homePage.data.types != null) {
                for (int i = 0; i < fragment.homePage.data.types.size(); i++) {
                    FMHomeItemBean type = new FMHomeItemBean(FMHomeItemBean.GRIDVIEW_ITEM);
                    type.fmTypesBean = fragment.homePage.data.types.get(i);
                    fragment.items.add(type);
                }
            }
            fragment.adapter.notifyDataSetChanged();
        } else if (fragment.homePage != null) {
            ToastUtil.show(FMHomeFragment.getHostActivity(fragment), fragment.homePage.message);
        }
    }
}
