/*
 * Lists the videos of one category in a vertical RecyclerView with pull-to-refresh and load-more.
 * The category id given to newInstance is read as type on lazy init. The list is then reset to
 * page 1, and loadVideos posts pageNum, PAGE_SIZE, typeId and token to the video endpoint, passing
 * the page number to VideoResponseHandler. The adapter is created over the videos list. The static
 * helpers expose the list, adapter, refresh layout and page counter, and let outside code load a
 * page or toggle a like.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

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
import com.telrizo.starlove.adapter.VideoListAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.VideoItemBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.VideoItemClickListener;
import app.listeners.VideoLikeClickListener;
import app.listeners.VideoLikeCallback;
import app.listeners.VideoLoadMoreListener;
import app.listeners.VideoRefreshListener;
import app.listeners.VideoResponseHandler;

import app.util.PrefsUtils;

import me.yokeyword.fragmentation.SupportActivity;

public class VideoFragment extends RainBowDelagate {

    /**
     * The adapter is constructed with this same list instance.
     */
    public List<VideoItemBean> videos = new ArrayList<>();
    /**
     * The page last requested, starting at 1. It is read and written through getPageNum and
     * setPageNum.
     */
    public int pageNum = 1;
    public String type;
    public RecyclerView mRv;
    public VideoListAdapter adapter;
    public SwipeRefreshLayout mSrl;

    public static VideoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("type", id);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static List<VideoItemBean> getVideoItems(VideoFragment f) {
        return f.videos;
    }

    public static VideoListAdapter getAdapter(VideoFragment f) {
        return f.adapter;
    }

    public static SwipeRefreshLayout getRefreshLayout(VideoFragment f) {
        return f.mSrl;
    }

    public static int getPageNum(VideoFragment f) {
        return f.pageNum;
    }

    public static void setPageNum(VideoFragment f, int pageNum) {
        f.pageNum = pageNum;
    }

    public static void loadVideosFor(VideoFragment f, int pageNum) {
        f.loadVideos(pageNum);
    }

    public static void toggleLike(VideoFragment f, String id, int which) {
        f.likeVideo(id, which);
    }

    public static SupportActivity getHostActivity(VideoFragment f) {
        return f._mActivity;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(@Nullable Bundle bundle, @NonNull View view) {
        // Only the views and the layout manager are set up here. The adapter and the first request
        // wait for onLazyInitView.
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        mSrl = (SwipeRefreshLayout) view.findViewById(R.id.srl_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The category id is read on lazy init, so type is set before the first loadVideos call.
        type = getArguments().getString("type");
        //请求视频列表
        videos.clear();
        pageNum = 1;
        loadVideos(1);
        adapter = new VideoListAdapter(videos);
        mRv.setAdapter(adapter);
        // The video_list_empty layout is shown in mRv while the adapter has no items.
        adapter.setEmptyView(R.layout.video_list_empty, mRv);
        //点击某个列表
        adapter.setOnItemClickListener(new VideoItemClickListener(this));
        adapter.setOnItemChildClickListener(new VideoLikeClickListener(this));
        setupRefresh();
        setupLoadMore();
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new VideoLoadMoreListener(this), mRv);

    }

    private void setupRefresh() {
        mSrl.setOnRefreshListener(new VideoRefreshListener(this));
    }

    //加载某分类下的视频列表
    private void loadVideos(int pageNum) {
        // The list request sends the token even when it is empty, so browsing does not require a
        // login.
        String token = (String) PrefsUtils.get(_mActivity,AppConstants.KEY_TOKEN,"");
        HttpClient.instance()
                .url("video")
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)//一页多少条数据
                .param("typeId", type)
                .param("token",token)
                .context(_mActivity)
                .callback(new VideoResponseHandler(this,pageNum))
                .build().execute();
    }

    //喜欢视频
    private void likeVideo(final String id, final int which) {
        // Liking requires a stored token. Without one, the login screen is opened instead of
        // sending a request.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.KEY_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // which is handed to VideoLikeCallback along with the id of the liked video.
            HttpClient.instance()
                    .url("video/like")
                    .context(_mActivity)
                    .param("token", token)
                    .param("id", id)
                    .callback(new VideoLikeCallback(this,which))
                    .build().execute();
        }else {
            _mActivity.start(LoginFragment.newInstance());
        }
    }

}
