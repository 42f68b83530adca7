/*
 * Pull-to-refresh listener for the video-teach course screen that deletes the cached home JSON
 * from preferences and then calls loadHomePage.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.VideoTeachCourseFragment;

import config.AppConstants;
import app.util.PrefsUtils;

/**
 * VideoTeachCourseFragment 下拉刷新回调
 */
public class VideoTeachCourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoTeachCourseFragment fragment;

    public VideoTeachCourseRefreshListener(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The cache entry is removed before loadHomePage runs.
        PrefsUtils.remove(fragment.getActivity(), AppConstants.KEY_HOME_CACHE);
        fragment.loadHomePage();
    }
}
