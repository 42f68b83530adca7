/*
 * Shows the article tab as one vertical list built from home data: a banner row, titled blocks of
 * selected articles and chat cases, then an encyclopedia title. The answer-time request is made
 * once that list is built. Home data comes from the cached JSON in preferences when it is present,
 * and otherwise from the index request. Static helpers let listener classes in another package
 * reach the host activity and the private parsing and like steps.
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
import com.telrizo.starlove.adapter.ArticleTeachCourseAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.HomeItemBean;
import com.telrizo.starlove.model.HomeListItemBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.model.HomeTitleItemBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.ArticleLikeSuccessCallback;
import app.listeners.ArticleTeachChildClickListener;
import app.listeners.ArticleTeachCourseDataChangeListener;
import app.listeners.ArticleTeachCourseRefreshListener;
import app.listeners.ArticleTeachCourseResponseCallback;
import app.listeners.ArticleTeachErrorRefreshCallback;
import app.listeners.ArticleTeachIgnoreErrorCallback;
import app.listeners.ArticleTeachItemClickListener;
import app.listeners.ArticleTeachSuccessCallback;

import app.util.AppUtils;
import app.util.PrefsUtils;

import me.yokeyword.fragmentation.SupportActivity;

import toast.ToastUtil;

/**
 * 文章精选：首页数据里的精选文章、聊天案例，加上情感百科（各恋爱阶段的问答），下拉刷新
 */
public class ArticleTeachCourseFragment extends RainBowDelagate {

    /**
     * The rows shown by the adapter. The list is passed to the adapter at creation, and
     * parseHomeData refills it in place and then notifies.
     */
    public List<HomeItemBean> dataList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ArticleTeachCourseAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public static ArticleTeachCourseFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ArticleTeachCourseFragment fragment = new ArticleTeachCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both this and getBoundActivity return the same host activity, for the listener classes.
     */
    public static SupportActivity getHostActivity(ArticleTeachCourseFragment f) {
        return f._mActivity;
    }

    public static SupportActivity getBoundActivity(ArticleTeachCourseFragment f) {
        return f._mActivity;
    }

    /**
     * Runs the same parsing the cached path uses, on a response supplied from outside the class.
     */
    public static void applyHomeJson(ArticleTeachCourseFragment f, String response) {
        f.parseHomeData(response);
    }

    /**
     * Forwards only the item id and adapter position to likeArticle.
     */
    public static void likeVideo(ArticleTeachCourseFragment f, String id, int position, int gridIdx) {
        f.likeArticle(id, position);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(@Nullable Bundle bundle, @NonNull View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ArticleTeachCourseAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ArticleTeachItemClickListener(this));
        adapter.setOnItemChildClickListener(new ArticleTeachChildClickListener(this));
        refreshLayout.setOnRefreshListener(new ArticleTeachCourseRefreshListener(this));
        // Loading starts only after the adapter exists, because parsing calls notifyDataSetChanged
        // on it.
        loadHomeData();
    }

    public void loadHomeData() {
        // A non-empty cached home JSON is used as it is and no index request is made; only an
        // empty or missing cache goes to the network.
        String cacheHomeData = (String) PrefsUtils.get(getActivity(), AppConstants.KEY_HOME_CACHE, "");
        if (TextUtils.isEmpty(cacheHomeData)) {
            String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
            // execute() posts, so the version, the stored token (empty when not logged in) and
            // equipmentType 2 are sent as form fields.
            HttpClient.instance()
                    .url("index")
                    .param("version", AppUtils.getVersionName(_mActivity))
                    .param("token", token)
                    .param("equipmentType", 2)
                    .onSuccess(new ArticleTeachSuccessCallback(this))
                    .onError(new ArticleTeachIgnoreErrorCallback(this))
                    .build().execute();
        } else {
            // Cached data needs no network wait, so any refresh spinner is stopped before parsing.
            refreshLayout.setRefreshing(false);
            parseHomeData(cacheHomeData);
        }
    }

    private void parseHomeData(String response) {
        HomePageBean homePageBean = new GsonParser<HomePageBean>().parse(response, HomePageBean.class);
        // The list is rebuilt only for a parsed response with code 200 and non-null data. Any
        // other code shows the server message, and text that fails to parse does nothing.
        if (homePageBean != null && homePageBean.code == 200 && homePageBean.data != null) {
            // Clearing first makes a repeated load, such as a refresh, replace the rows instead of
            // appending to them.
            dataList.clear();
            // Row order is fixed: banner, selected articles, chat cases, encyclopedia title. Two
            // articles and no cases give banner, title, 2 article rows and the encyclopedia title,
            // 5 rows in all.
            dataList.add(new HomeItemBean(HomeItemBean.BANNER));
            addArticles("精选文章", homePageBean.data.articleExcellences);
            addArticles("聊天案例", homePageBean.data.cases);
            addTitle("情感百科");
            adapter.notifyDataSetChanged();
            // The answer-time request is made only after the list is rebuilt; its success, error
            // and failure handlers each receive this fragment.
            loadAnswerTime();
        } else if (homePageBean != null) {
            ToastUtil.show(_mActivity, homePageBean.message);
        }
    }

    private void addTitle(String titleName) {
        HomeItemBean titleItem = new HomeItemBean(HomeItemBean.TITLE_ITEM);
        titleItem.titleItemBean = new HomeTitleItemBean();
        titleItem.titleItemBean.titleName = titleName;
        dataList.add(titleItem);
    }

    private void addArticles(String titleName, List<HomeListItemBean> articles) {
        // A null or empty list adds nothing, not even its title, so a block never appears without
        // rows.
        if (articles != null && articles.size() > 0) {
            addTitle(titleName);
            for (int i = 0; i < articles.size(); i++) {
                HomeItemBean listItem = new HomeItemBean(HomeItemBean.LIST_ITEM);
                listItem.listItemBean = articles.get(i);
                dataList.add(listItem);
            }
        }
    }

    private void loadAnswerTime() {
        // Posts youaskianswer/time with no parameters and no progress dialog.
        HttpClient.instance()
                .url("youaskianswer/time")
                .onSuccess(new ArticleTeachCourseResponseCallback(this))
                .onError(new ArticleTeachErrorRefreshCallback(this))
                .failure(new ArticleTeachCourseDataChangeListener(this))
                .build().execute();
    }

    private void likeArticle(String id, int position) {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        // Liking needs a saved token; without one, only a login toast is shown.
        if (!TextUtils.isEmpty(token)) {
            // Posts the token and item id to video/like with a progress dialog on the activity,
            // and the success callback receives the row position.
            HttpClient.instance()
                    .url("video/like")
                    .context(_mActivity)
                    .param("token", token)
                    .param("id", id)
                    .callback(new ArticleLikeSuccessCallback(this, position))
                    .build().execute();
        } else {
            ToastUtil.show(_mActivity, "未登录，请前往登录");
        }
    }
}
