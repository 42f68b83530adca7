/*
 * Builds the FM home screen as a vertical list that FMHomeAdapter draws from the items list, with
 * pull-to-refresh and banner taps. initView sets up the list and immediately requests fm/index
 * with the stored token and banner version number. FMHomeCallback, the refresh listener and the
 * child-click listener all receive this fragment and can call back into it through the static
 * loadHomeIndex and loadFmList wrappers. Banner taps open an article page, a video player or a
 * course detail page, depending on the banner type.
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

import app.listeners.FMHomeCallback;
import app.listeners.FMHomeChildClickListener;
import app.listeners.FMHomeRefreshListener;
import app.listeners.FMListCallback;
import app.util.PrefsUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.FMHomeAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.FMHomeItemBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.video.PLVideoViewNewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

public class FMHomeFragment extends RainBowDelagate implements FMHomeAdapter.FMHomeBannerListener {
    public LinearLayoutManager layoutManager;
    public FMHomeAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Page counter starting at 1. Nothing in this file reads or changes it.
     */
    public int page = 1;

    public List<FMHomeItemBean> items = new ArrayList<>();
    public HomePageBean homePage;

    public static FMHomeFragment newInstance() {
        Bundle args = new Bundle();
        FMHomeFragment fragment = new FMHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SupportActivity getHostActivity(FMHomeFragment f) {
        return f._mActivity;
    }

    public static void loadHomeIndex(FMHomeFragment f) {
        f.loadHomeIndex();
    }

    public static void loadFmList(FMHomeFragment f, int pageNum, String typeId, int position) {
        f.loadFmList(pageNum, typeId, position);
    }

    private void loadHomeIndex() {
        // Uses an empty token when none is stored, so the index is still requested.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.builder().url("fm/index").param("bannelVersionNum", AppConstants.BANNER_VERSION_NUM)
                .param("token", token).success(new FMHomeCallback(this)).build().get();
    }


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new FMHomeRefreshListener(this));
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_fm_home;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View parent) {
        recyclerView = (RecyclerView) parent.findViewById(R.id.rv_task_list);
        refreshLayout = (SwipeRefreshLayout) parent.findViewById(R.id.refresh_layout);
        layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FMHomeAdapter(_mActivity, items);
        adapter.setBannerListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new FMHomeChildClickListener(this));
        loadHomeIndex();
        initRefresh();
    }


    /**
     * Fetches one page of an FM list in groups of 3. position and typeId go to FMListCallback
     * along with the response.
     */
    private void loadFmList(int pageNum, String typeId, int position) {
        // The keys are string literals, which stay strongly reachable, so the WeakHashMap does not
        // drop entries before the request reads them.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("pageNum", pageNum);
        // Fixed at 3 here, while FMListFragment uses AppConstants.PAGE_SIZE for the full list.
        param.put("pageSize", 3);
        // TextUtils.isEmpty is true for both null and "", so typeId is sent only when it has text.
        if (!TextUtils.isEmpty(typeId))
            param.put("typeId", typeId);
        HttpClient.builder().url("fm/list").params(param).success(new
                FMListCallback(this, position, typeId)).build()
                .get();
    }

    @Override
    public void onBannerClick(int position, BannerBean bannerBean) {
        // Type 0 opens an article page at ARTICLE_URL followed by value; for example, value "42"
        // opens ARTICLE_URL + "42". Type 1 plays value as a video, type 2 opens the course detail
        // for value, and any other type does nothing.
        int type = bannerBean.type;
        String value = bannerBean.value;
        if (type == 0) {
            _mActivity.start(WebViewFragment.newInstance(value, AppConstants.ARTICLE_URL +
                    value, "文章详情", 2));
        } else if (type == 1) {
            PLVideoViewNewActivity.start(getActivity(), value, false);
        } else if (type == 2) {
            _mActivity.start(VideoCourseDetailFragment.newInstance("课程详情", value));
        }
    }
}
