/*
 * Builds a home-style course list in a RecyclerView from the index endpoint or from cached JSON.
 * loadHomePage uses the JSON stored under KEY_HOME_CACHE when it is non-empty. Otherwise it
 * requests index with the app version, token and equipmentType 2, and passes success and error to
 * callback objects. parseCacheHomeData parses a HomePageBean, saves the WeChat link, and has
 * buildHomeItems turn it into rows in lstHomes, the list the adapter was built on, before
 * notifying the adapter. Likes go to video/like only when a token is stored.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import json.GsonParser;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.VideoTeachCoursesAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.HomeGridItemBean;
import com.telrizo.starlove.model.HomeItemBean;
import com.telrizo.starlove.model.HomeListItemBean;
import com.telrizo.starlove.model.HomePageBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.VideoTeachLikeCallback;
import app.listeners.VideoTeachCourseErrorCallback;
import app.listeners.VideoTeachCourseSuccessCallback;
import app.listeners.VideoTeachCourseRefreshListener;
import app.listeners.VideoTeachCourseItemClickListener;
import app.listeners.VideoTeachCourseChildClickListener;
import app.listeners.VideoTeachCourseClickListener;

import app.util.PrefsUtils;

import toast.ToastUtil;

import app.util.AppUtils;

import me.yokeyword.fragmentation.SupportActivity;

public class VideoTeachCourseFragment extends RainBowDelagate {


    /**
     * The rows shown by the adapter. buildHomeItems clears and refills it in place.
     */
    public List<HomeItemBean> lstHomes = new ArrayList<>();
    public RecyclerView mRv;
    public VideoTeachCoursesAdapter adapter;
    public SwipeRefreshLayout mSrl;


    @Override
    public Object getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(@Nullable Bundle bundle, @NonNull View view) {
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        mSrl = (SwipeRefreshLayout) view.findViewById(R.id.srl_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // The adapter is attached before loading so that parseCacheHomeData can notify it.
        adapter = new VideoTeachCoursesAdapter(getActivity(),lstHomes);
        mRv.setAdapter(adapter);
        loadHomePage();
        adapter.setOnItemClickListener(new VideoTeachCourseItemClickListener(this));
        setupItemListeners();
        setupRefresh();
    }

    public void loadHomePage() {
        String token = (String) PrefsUtils.get(_mActivity,AppConstants.KEY_TOKEN,"");
        String cacheHomeData = (String) PrefsUtils.get(getActivity(), AppConstants.KEY_HOME_CACHE, "");
        // A non-empty cache skips the network entirely. The request is made only when nothing is
        // cached.
        if (TextUtils.isEmpty(cacheHomeData)) {
            HttpClient.instance()
                    .url("index")
                    .param("version", AppUtils.getVersion(_mActivity))
                    .param("token",token)
                    .param("equipmentType",2)
                    .context(_mActivity)
                    .onSuccess(new VideoTeachCourseSuccessCallback(this))
                    .onError(new VideoTeachCourseErrorCallback(this))
                    .build().execute();
        } else {
            parseCacheHomeData(cacheHomeData);
        }


    }


    private void parseCacheHomeData(String response) {
        HomePageBean homePageBean = (HomePageBean) new GsonParser<>().parse(response, HomePageBean.class);
        // Rows are built only for a parsed response with code 200. If the code differs, its
        // message is toasted. If parsing returns null, nothing happens.
        if (homePageBean != null && homePageBean.code == 200) {
            if (homePageBean.data != null) {
                if (homePageBean.data.linkInfo != null) {
                    if (homePageBean.data.linkInfo.linkWechat != null) {
                        // The WeChat link is stored only when the response includes one, so an
                        // earlier value otherwise remains.
                        PrefsUtils.put(_mActivity, AppConstants.WECHAT_LINK, homePageBean.data.linkInfo.linkWechat);
                    }
                }
                buildHomeItems(homePageBean);
            }
            // The adapter is notified for any code-200 response, even one whose data is null.
            adapter.notifyDataSetChanged();
        } else {
            if (homePageBean != null) {
                ToastUtil.show(_mActivity, homePageBean.message);
            }

        }
    }


    public static VideoTeachCourseFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        VideoTeachCourseFragment fragment = new VideoTeachCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * adapterPosition travels as which and gridIndex as position, in that order, into
     * VideoTeachLikeCallback.
     */
    public static void toggleLike(VideoTeachCourseFragment f, String id, int adapterPosition, int gridIndex) {
        f.likeVideo(id, adapterPosition, gridIndex);
    }

    /**
     * Lets outside code feed a response string through the same parse-and-build path that the
     * cache uses.
     */
    public static void parseHomeJson(VideoTeachCourseFragment f, String response) {
        f.parseCacheHomeData(response);
    }

    /**
     * These five static getters all return the same _mActivity.
     */
    public static SupportActivity getSupportActivity(VideoTeachCourseFragment f) {
        return f._mActivity;
    }

    public static SupportActivity getContextActivity(VideoTeachCourseFragment f) {
        return f._mActivity;
    }

    public static SupportActivity getHostActivity(VideoTeachCourseFragment f) {
        return f._mActivity;
    }

    public static SupportActivity getParentActivity(VideoTeachCourseFragment f) {
        return f._mActivity;
    }

    public static SupportActivity getBaseActivity(VideoTeachCourseFragment f) {
        return f._mActivity;
    }

    private void setupRefresh() {
        mSrl.setOnRefreshListener(new VideoTeachCourseRefreshListener(this));
    }



    private void likeVideo(final String id, final int which, final int position) {
        // Without a token, only a "please log in" toast is shown and no request is sent.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.KEY_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            HttpClient.instance()
                    .url("video/like")
                    .context(_mActivity)
                    .param("token", token)
                    .param("id", id)
                    .callback(new VideoTeachLikeCallback(this,which,position))
                    .build().execute();
        }else {
            ToastUtil.show(_mActivity,"未登录，请前往登录");
        }
    }

    private void setupItemListeners() {
        // Child clicks and item clicks go to separate listener objects, each of which is given
        // this fragment.
        adapter.setOnItemChildClickListener(new VideoTeachCourseChildClickListener(this));
        adapter.setOnItemClickListener(new VideoTeachCourseClickListener(this));
    }

    /**
     * Row layout: a banner row when banners is non-null, then rows from the videos list. With
     * three or more videos, the first three share one GRID_THREE_ITEM row and each later video
     * gets its own GRID_LARGE_ITEM row. For example, 5 videos give banner, grid(0,1,2), large(3),
     * large(4). With one or two videos, each video gets its own large row.
     */
    private void buildHomeItems(HomePageBean body) {
        lstHomes.clear();
        if (body != null) {
            if (body.data.banners != null) {
                // The banner row carries one BannerBean built here. The response's banners only
                // decide whether this row exists.
                HomeItemBean homeItemBeanBanner = new HomeItemBean(HomeItemBean.BANNER);
                homeItemBeanBanner.ViewType = HomeItemBean.BANNER;
                BannerBean bannerBean = new BannerBean();
                bannerBean.url = "111111111";
                homeItemBeanBanner.bannerList = new ArrayList<>();
                homeItemBeanBanner.bannerList.add(bannerBean);
                lstHomes.add(homeItemBeanBanner);
            }

            List<HomeListItemBean> videos = body.data.videos;
            if (videos != null && videos.size() > 0) {
                // A size above 2 guarantees that indexes 0 to 2 exist for the three-item grid.
                if (videos.size() > 2) {
                    List<HomeListItemBean> lstGridItemBean = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        lstGridItemBean.add(videos.get(i));
                    }
                    HomeItemBean homeItemBeanGrid = new HomeItemBean(HomeItemBean.GRID_THREE_ITEM);
                    HomeGridItemBean homeGridItemBean = new HomeGridItemBean();
                    homeGridItemBean.gridItemBeans = lstGridItemBean;
                    homeItemBeanGrid.gridItemBean = homeGridItemBean;
                    lstHomes.add(homeItemBeanGrid);
                    // The loop starts at 3 because the first three videos are already in the grid
                    // row.
                    for (int i = 3; i < videos.size(); i++) {
                        HomeItemBean homeItemBeanOftenUse = new HomeItemBean(HomeItemBean.GRID_LARGE_ITEM);
                        homeItemBeanOftenUse.ViewType = HomeItemBean.GRID_LARGE_ITEM;
                        HomeGridItemBean homeGridItemBeanOftenUse = new HomeGridItemBean();
                        homeGridItemBeanOftenUse.gridItemBeans.add(videos.get(i));
                        homeItemBeanOftenUse.gridItemBean = homeGridItemBeanOftenUse;
                        lstHomes.add(homeItemBeanOftenUse);
                    }

                } else {
                    for (int i = 0; i < videos.size(); i++) {
                        HomeItemBean homeItemBeanOftenUse = new HomeItemBean(HomeItemBean.GRID_LARGE_ITEM);
                        homeItemBeanOftenUse.ViewType = HomeItemBean.GRID_LARGE_ITEM;
                        HomeGridItemBean homeGridItemBeanOftenUse = new HomeGridItemBean();
                        homeGridItemBeanOftenUse.gridItemBeans.add(videos.get(i));
                        homeItemBeanOftenUse.gridItemBean = homeGridItemBeanOftenUse;
                        lstHomes.add(homeItemBeanOftenUse);
                    }
                }
            }

        }
    }

}
