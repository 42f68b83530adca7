/*
 * Success callback for one page of the video list. It stops the refresh spinner, appends the
 * parsed videos to the fragment's list, and sets the adapter's load-more state from the page
 * number and the reply size.
 */
package app.listeners;

import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;
import com.telrizo.starlove.fragment.VideoFragment;
import com.telrizo.starlove.model.VideoBean;

public class VideoResponseHandler implements SuccessCallback{
    public final VideoFragment fragment;
    public final int page;

    public VideoResponseHandler(VideoFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String jsonText) {
        // The spinner is stopped before parsing, so any reply, good or bad, ends the refresh
        // animation.
        if (VideoFragment.getRefreshLayout(fragment) != null){
            VideoFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        VideoBean videoListResponse = new GsonParser<VideoBean>().parse(jsonText, VideoBean.class);
        if (videoListResponse != null && videoListResponse.code == 200){
            VideoFragment.getVideoItems(fragment).addAll(videoListResponse.data);
            // Page 1 passes the list through setNewData. Later pages only notify, relying on the
            // adapter still holding that list.
            if (page == 1){
                VideoFragment.getAdapter(fragment).setNewData(VideoFragment.getVideoItems(fragment));
            }else {
                VideoFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // If PAGE_SIZE were 10, a reply of 4 videos ends paging. A reply of 10 on page 2 marks
            // the load complete, while 10 on page 1 leaves the state as it is.
            if (videoListResponse.data.size() < AppConstants.PAGE_SIZE){
                VideoFragment.getAdapter(fragment).loadMoreEnd();
            }else {
                if (page > 1){
                    VideoFragment.getAdapter(fragment).loadMoreComplete();
                }
            }
        }else {
            if (videoListResponse != null) {
                ToastUtil.show(VideoFragment.getHostActivity(fragment), videoListResponse.message);
            }
            // This branch also covers a null parse, which shows no toast but still marks load-more
            // failed.
            VideoFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
