/*
 * Resets the video list to page one on pull-to-refresh. It sets the page number, clears the list,
 * redraws the empty adapter and requests the first page again.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.VideoFragment;

public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final VideoFragment fragment;

    public VideoRefreshListener(VideoFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh() {
        VideoFragment.setPageNum(fragment, 1);
        // Emptying the list also resets the item count that VideoLoadMoreListener divides to work
        // out the next page.
        VideoFragment.getVideoItems(fragment).clear();
        VideoFragment.getAdapter(fragment).notifyDataSetChanged();
        VideoFragment.loadVideosFor(fragment, VideoFragment.getPageNum(fragment));
    }
}
