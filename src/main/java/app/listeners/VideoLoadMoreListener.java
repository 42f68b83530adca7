package app.listeners;

import com.telrizo.starlove.fragment.VideoFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final VideoFragment fragment;

    public VideoLoadMoreListener(VideoFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMoreRequested() {
        VideoFragment.getAndIncrementPageNum(fragment);
        VideoFragment.loadVideosFor(fragment, VideoFragment.getPageNum(fragment));
    }
}
