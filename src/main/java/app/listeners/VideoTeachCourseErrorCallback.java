/*
 * Error callback for the video-teach course screen that stops the fragment's refresh spinner on
 * failure and ignores the error code and message.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VideoTeachCourseFragment;
import http.ErrorCallback;

/**
 * VideoTeachCourseFragment 获取课程数据失败回调
 */
public class VideoTeachCourseErrorCallback implements ErrorCallback {
    public final VideoTeachCourseFragment fragment;

    public VideoTeachCourseErrorCallback(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        fragment.mSrl.setRefreshing(false);
    }
}
