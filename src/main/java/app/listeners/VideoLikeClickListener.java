/*
 * Handles taps on child views of video rows but acts only on the like button. When the entry is
 * not yet liked, it asks the fragment to send a like for that video's id and position.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.VideoFragment;
import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoLikeClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VideoFragment fragment;

    public VideoLikeClickListener(VideoFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_like) {
            // 点赞功能
            VideoItemBean bean = VideoFragment.getVideoItems(fragment).get(position);
            // A likeStatus of 0 means not liked yet. VideoLikeCallback sets it to 1 on success, so
            // later taps on the same row do nothing.
            if (bean.likeStatus == 0) {
                VideoFragment.toggleLike(fragment, bean.id, position);
            }
        }
    }
}
