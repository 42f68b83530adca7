/*
 * On a successful course request, stops the refresh spinner, caches the raw response under
 * KEY_HOME_CACHE and then parses it into the fragment. The refresh listener removes that same key,
 * so each pull-to-refresh drops the cache before reloading.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VideoTeachCourseFragment;

import config.AppConstants;
import app.util.PrefsUtils;
import http.SuccessCallback;

/**
 * VideoTeachCourseFragment 获取课程数据成功回调
 */
public class VideoTeachCourseSuccessCallback implements SuccessCallback {
    public final VideoTeachCourseFragment fragment;

    public VideoTeachCourseSuccessCallback(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        fragment.mSrl.setRefreshing(false);
        // The unparsed string is cached before parsing, so the stored value is exactly what the
        // server sent.
        PrefsUtils.put(fragment.getActivity(), AppConstants.KEY_HOME_CACHE, data);
        VideoTeachCourseFragment.parseHomeJson(fragment, data);
    }
}
