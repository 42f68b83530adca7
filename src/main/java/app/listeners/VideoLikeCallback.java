/*
 * Applies a successful like to one video row. On code 200 it marks the entry at the stored
 * position as liked, raises its like count by one and redraws only that row; other codes show the
 * server's message.
 */
package app.listeners;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.VideoFragment;
import com.telrizo.starlove.model.DataStringBean;

public class VideoLikeCallback implements SuccessCallback {

    public final VideoFragment fragment;
    public final int position;

    public VideoLikeCallback(VideoFragment fragment, int position) {
        this.fragment = fragment;
        // The position is captured when the request is made, so the list must keep the same order
        // and size until the response arrives.
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        GsonParser<DataStringBean> parser = new GsonParser<>();
        DataStringBean bean = parser.parse(result, DataStringBean.class);

        if (bean != null && bean.code == 200) {
            VideoFragment.getVideoItems(fragment).get(position).likeStatus = 1;
            VideoFragment.getVideoItems(fragment).get(position).like += 1;
            // notifyItemChanged redraws only this row instead of the whole list.
            VideoFragment.getAdapter(fragment).notifyItemChanged(position);
        } else if (bean != null) {
            ToastUtil.show(VideoFragment.getHostActivity(fragment), bean.message);
        }
    }
}
