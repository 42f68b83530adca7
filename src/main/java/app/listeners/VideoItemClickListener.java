/*
 * Plays the tapped video. It reads the entry at the tapped position from the fragment's video list
 * and passes its link and showVip value, with false as the final argument, to
 * AppUtils.openVideoPlayer.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;

import com.telrizo.starlove.fragment.VideoFragment;
import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VideoFragment fragment;

    public VideoItemClickListener(VideoFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the fragment's list directly, so it must still be in range.
        VideoItemBean bean = (VideoItemBean) VideoFragment.getVideoItems(fragment).get(position);
        AppUtils.openVideoPlayer(VideoFragment.getHostActivity(fragment), bean.videoLink, bean.showVip, false);
    }
}
