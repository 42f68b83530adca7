/*
 * Works out the next video page from the number of items already loaded, stores it on the fragment
 * and requests that page.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VideoFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class VideoLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final VideoFragment fragment;

    public VideoLoadMoreListener(VideoFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMoreRequested() {
        // Integer division counts whole pages: with 30 items and a PAGE_SIZE of 10, 30 / 10 + 1
        // gives page 4.
        VideoFragment.setPageNum(fragment, VideoFragment.getVideoItems(fragment).size() / AppConstants.PAGE_SIZE + 1);
        VideoFragment.loadVideosFor(fragment, VideoFragment.getPageNum(fragment));
    }
}
