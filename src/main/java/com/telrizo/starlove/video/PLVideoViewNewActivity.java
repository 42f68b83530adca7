/*
 * Plays one video URL in a full-screen VideoView with a MediaController. start packs the URL and
 * the orientation into the intent, and onCreate locks the orientation, then sets the path and
 * starts playback. Playback pauses in onPause and is stopped in onDestroy.
 */
package com.telrizo.starlove.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.telrizo.starlove.R;

/**
 * 全屏视频播放页：播放传入的视频地址。
 * isLandScape 为 true 时横屏播放，false 时竖屏播放。
 */
public class PLVideoViewNewActivity extends Activity {

    public static final String KEY_VIDEO_PATH = "videoPath";
    public static final String KEY_LANDSCAPE = "isLandScape";

    public VideoView videoView;

    public static void start(Context context, String url, boolean isLandScape) {
        Intent intent = new Intent(context, PLVideoViewNewActivity.class);
        intent.putExtra(KEY_VIDEO_PATH, url);
        intent.putExtra(KEY_LANDSCAPE, isLandScape);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLandScape = getIntent().getBooleanExtra(KEY_LANDSCAPE, false);
        // A missing extra defaults to false, so the video plays in portrait.
        setRequestedOrientation(isLandScape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_pl_video_view);
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        String videoPath = getIntent().getStringExtra(KEY_VIDEO_PATH);
        // With an empty or missing path the view stays idle and nothing plays.
        if (!TextUtils.isEmpty(videoPath)) {
            videoView.setVideoPath(videoPath);
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback stops playback and releases the media player held by the view.
        videoView.stopPlayback();
    }
}
