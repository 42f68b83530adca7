/*
 * Audio player screen that requests an FM item by the audioId argument, then plays tracks through
 * one PLMediaPlayer kept in MainApplication and shared with later instances. initView binds the
 * views, reuses or creates the player, registers this fragment as its listener and calls
 * loadFmInfo; the callbacks it passes receive this fragment, and the static set and access helpers
 * let them read and change playlist, audioUrl and currentIndex. Clicks then play, pause, resume or
 * switch tracks, and each prepareAsync leads to onPrepared, which starts playback. progressHandler
 * ticks about once a second to move the seek bar and time labels, and onDestroy stops the ticks
 * and clears each listener set on the shared player.
 */
package com.telrizo.starlove.video;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import http.HttpClient;

import com.bumptech.glide.request.RequestOptions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrizo.starlove.MainApplication;
import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.CouserCataLogsItem;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import config.AppConstants;

import app.util.PrefsUtils;

import playback.FmInfoErrorCallback;
import playback.FmInfoSuccessCallback;
import playback.PlaylistItemClickListener;

import app.ui.dialog.PlaylistDialog;

public class MP3PlayFragment extends RainBowDelagate implements PLOnPreparedListener, PLOnInfoListener, PLOnCompletionListener, PLOnErrorListener, PLOnBufferingUpdateListener, View.OnClickListener {

    /**
     * Message code for the progress tick; onCompletion removes pending ticks by this code.
     */
    public static final int PROGRESS_WHAT = 2;

    /**
     * Replaced by readArguments from the fragment arguments before loadFmInfo sends it.
     */
    public String audioId = "-1";
    /**
     * URL of the track to load; the prev and next buttons replace it from the playlist, and
     * setAudioUrl lets the callbacks set it.
     */
    public String audioUrl = "";
    /**
     * Index into playlist of the current track; prev and next wrap it around both ends.
     */
    public int currentIndex = 0;

    /**
     * Same object as MainApplication.mediaPlayer, so it can outlive this fragment.
     */
    public PLMediaPlayer mediaPlayer;
    /**
     * Duration in milliseconds cached by updateProgress; it is 0 until the first tick and again
     * after onCompletion, and the play button treats 0 as needing prepareAsync.
     */
    public long duration = 0;

    public ImageView coverImage;
    public SeekBar seekBar;
    public TextView currentTimeView, durationView, titleView;
    public ImageView playButton, prevButton, nextButton;
    public LinearLayout listLayout;
    public RequestOptions imageOptions;
    /**
     * Null until set through setPlaylist; onClick ignores every click while it is null.
     */
    public List<CouserCataLogsItem> playlist;

    /**
     * Main-thread tick: each PROGRESS_WHAT message refreshes the views and reschedules itself for
     * the next whole second of playback.
     */
    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_WHAT:
                    long position = updateProgress();
                    // The delay lines the next tick up with a second boundary: at position 2350 ms
                    // it waits 650 ms, so the labels change near 3000 ms.
                    sendEmptyMessageDelayed(PROGRESS_WHAT, 1000 - (position % 1000));
                    break;
                default:
                    break;
            }
        }
    };

    // Static accessors used by the playback callbacks.
    public static Handler accessHandler(MP3PlayFragment fragment) {
        return fragment.progressHandler;
    }

    public static long accessDuration(MP3PlayFragment fragment) {
        return fragment.duration;
    }

    public static ImageView accessPlayButton(MP3PlayFragment fragment) {
        return fragment.playButton;
    }

    public static PLMediaPlayer accessMediaPlayer(MP3PlayFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static ImageView accessCoverImage(MP3PlayFragment fragment) {
        return fragment.coverImage;
    }

    public static RequestOptions accessImageOptions(MP3PlayFragment fragment) {
        return fragment.imageOptions;
    }

    public static List accessPlaylist(MP3PlayFragment fragment) {
        return fragment.playlist;
    }

    public static int accessCurrentIndex(MP3PlayFragment fragment) {
        return fragment.currentIndex;
    }

    public static TextView accessTitleView(MP3PlayFragment fragment) {
        return fragment.titleView;
    }

    public static String accessAudioUrl(MP3PlayFragment fragment) {
        return fragment.audioUrl;
    }

    /**
     * Runs a full refresh, updating the views and the cached duration, and returns the position in
     * milliseconds.
     */
    public static long accessUpdateProgress(MP3PlayFragment fragment) {
        return fragment.updateProgress();
    }

    public static void accessHighlightItem(MP3PlayFragment fragment, int index) {
        fragment.highlightItem(index);
    }

    /**
     * Each setter returns the value it assigns so a caller can use it inline.
     */
    public static int setCurrentIndex(MP3PlayFragment fragment, int index) {
        fragment.currentIndex = index;
        return index;
    }

    public static List setPlaylist(MP3PlayFragment fragment, List playlist) {
        fragment.playlist = playlist;
        return playlist;
    }

    public static String setAudioUrl(MP3PlayFragment fragment, String audioUrl) {
        fragment.audioUrl = audioUrl;
        return audioUrl;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_mp3_view;
    }

    /**
     * Needs an arguments Bundle holding "audioId", as newInstance supplies; a Bundle without that
     * key makes getString return null.
     */
    private void readArguments() {
        audioId = getArguments().getString("audioId");
    }

    /**
     * Applied to the player in initView before the data source is set; the keys and values are
     * passed straight to the player library.
     */
    private AVOptions createAvOptions() {
        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 2);
        options.setInteger("open-retry-times", 3);
        options.setInteger("cache-buffer-duration", 1000);
        options.setInteger("video-data-callback", 1);
        return options;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Sets the page title, binds the views and routes the five clickable views to onClick.
        setTitle(rootView, "\u64ad\u653e");
        coverImage = (ImageView) rootView.findViewById(R.id.cover_image_view);
        seekBar = (SeekBar) rootView.findViewById(R.id.seek_bar);
        currentTimeView = (TextView) rootView.findViewById(R.id.current_time_view);
        durationView = (TextView) rootView.findViewById(R.id.duration_view);
        playButton = (ImageView) rootView.findViewById(R.id.play_btn);
        prevButton = (ImageView) rootView.findViewById(R.id.prev_btn);
        nextButton = (ImageView) rootView.findViewById(R.id.next_btn);
        listLayout = (LinearLayout) rootView.findViewById(R.id.list);
        titleView = (TextView) rootView.findViewById(R.id.item_title_view);
        coverImage.setOnClickListener(this);
        playButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        listLayout.setOnClickListener(this);

        // Reuse the application-wide player if one exists; otherwise create it and store it there
        // so later fragments share the same instance.
        mediaPlayer = MainApplication.mediaPlayer;
        if (mediaPlayer == null) {
            mediaPlayer = new PLMediaPlayer(_mActivity);
            MainApplication.mediaPlayer = mediaPlayer;
        }
        // Options are applied on every initView, also when the player was reused.
        mediaPlayer.setAVOptions(createAvOptions());

        try {
            // Loads whatever audioUrl holds at this point; an IOException is only printed and
            // initView carries on.
            mediaPlayer.setDataSource(audioUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);

        // Must run before loadFmInfo below, which sends audioId in the request.
        readArguments();

        mediaPlayer.setOnAudioFrameListener(new PLOnAudioFrameListener() {
            @Override
            public void onAudioFrameAvailable(final byte[] data, int size, final int sampleRate, int channels, final int datawidth) {
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is read as per-mille of the track, the scale updateProgress writes:
                // with duration 200000 ms and progress 250 it seeks to 50000 ms, and while
                // duration is still 0 every seek goes to 0.
                mediaPlayer.seekTo(duration * seekBar.getProgress() / 1000);
            }
        });
        loadFmInfo(audioId);
        // Rounded corners of 18 with a placeholder image, handed to the callbacks through
        // accessImageOptions.
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(18))
                .placeholder(R.mipmap.empty_photo);
    }

    /**
     * Reads the saved token, with an empty string as default, and requests fm/info with fmId and
     * that token; the success and error callbacks are both given this fragment.
     */
    private void loadFmInfo(String fmId) {
        String token=(String)PrefsUtils.get(_mActivity,AppConstants.TOKEN,"");
        HttpClient.builder().url("fm/info")
                        .param("id",fmId)
                        .param("token",token)
                        .success(new FmInfoSuccessCallback(this))
                        .error(new FmInfoErrorCallback(this))
                        .build()
                        .execute();
    }

    /**
     * Returns 0 without touching any view when there is no player. The seek bar gets per-mille
     * progress only when duration is positive, so position 45000 of 180000 ms gives 250, while the
     * cached duration and both labels are updated on every call, even with duration 0.
     */
    private long updateProgress() {
        long position = 0;
        long duration;
        if (mediaPlayer == null) {
            return 0;
        }
        position = mediaPlayer.getCurrentPosition();
        duration = mediaPlayer.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
        }
        this.duration = duration;
        durationView.setText(formatTime(this.duration));
        currentTimeView.setText(formatTime(position));
        return position;
    }

    /**
     * Pending ticks are removed first so no refresh runs against destroyed views. The player lives
     * on in MainApplication, so its listeners are cleared to stop callbacks into this fragment;
     * the player is not stopped or released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy--->", "onDestroy");
        progressHandler.removeCallbacksAndMessages(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnAudioFrameListener(null);
    }

    /**
     * 音频初始化完成调用播放
     */
    @Override
    public void onPrepared(int preparedTime) {
        mediaPlayer.start();
    }

    @Override
    public boolean onError(int errorCode) {
        return false;
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onBufferingUpdate(int percent) {
        Log.e("onBufferingUpdate", percent + "");
    }

    /**
     * 音频播放完设置时长为0，播放按钮设置为播放功能，
     * 移除异步数据
     */
    @Override
    public void onCompletion() {
        Log.e("onCompletion--->", "onCompletion");
        // Zero duration makes the next play click prepare the source again instead of calling
        // start.
        duration = 0;
        progressHandler.removeMessages(PROGRESS_WHAT);
        playButton.setImageResource(R.mipmap.video_play);
        currentTimeView.setText("00:00");
        seekBar.setProgress(0);
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss when at least an hour.
     */
    public static String formatTime(long millis) {
        // 3725000 ms gives 3725 s, so 1 hour, 2 minutes and 5 seconds, formatted "01:02:05";
        // 125000 ms gives "02:05". Minutes wrap at 60 because hours are split out separately.
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        // A fixed locale keeps the %02d output in ASCII digits whatever the device locale is.
        Locale locale = Locale.US;
        String timeStr;
        if (hours > 0) {
            timeStr = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            timeStr = String.format(locale, "%02d:%02d", minutes, seconds).toString();
        }
        return timeStr;
    }

    @Override
    public void onClick(View v) {
        if (playlist == null) {
            return; // 播放列表尚未返回
        }
        switch (v.getId()) {
            case R.id.play_btn://播放
                // Each press sets the source from audioUrl again and marks the current playlist
                // entry before toggling play and pause.
                try {
                    mediaPlayer.setDataSource(audioUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // update currently playing
                highlightItem(currentIndex);
                // When not playing, a positive cached duration means the track was already
                // prepared, so start resumes it; zero means prepareAsync first, after which
                // onPrepared starts it and a progress tick is queued one second out.
                if (!mediaPlayer.isPlaying()) {
                    if (duration > 0) {
                        mediaPlayer.start();
                    } else {
                        mediaPlayer.prepareAsync();
                        progressHandler.sendEmptyMessageDelayed(PROGRESS_WHAT, 1000);
                    }
                    playButton.setImageResource(R.mipmap.video_pause);
                } else {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.mipmap.video_play);
                }
                break;
            case R.id.prev_btn://上一首
                // Going back from index 0 wraps to the last track, so with 5 tracks it moves to 4;
                // this needs a non-empty playlist.
                if(currentIndex==0){
                    currentIndex= playlist.size()-1;
                }else{
                    currentIndex=(currentIndex-1);
                }
                audioUrl=playlist.get(currentIndex).videoLink;
                titleView.setText(playlist.get(currentIndex).name);
                highlightItem(currentIndex);
                // Stop before swapping the source; prepareAsync then leads to onPrepared, which
                // starts the new track, and the icon shows pause at once.
                mediaPlayer.stop();
                try {
                    mediaPlayer.setDataSource(audioUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.prepareAsync();
                playButton.setImageResource(R.mipmap.video_pause);
                progressHandler.sendEmptyMessageDelayed(PROGRESS_WHAT, 1000);
                break;
            case R.id.next_btn://下一首
                // Going forward from the last index wraps to 0, so with 5 tracks index 4 moves to
                // 0.
                if(currentIndex==playlist.size()-1){
                    currentIndex=0;
                }else{
                    currentIndex=(currentIndex+1);
                }
                audioUrl=playlist.get(currentIndex).videoLink;
                titleView.setText(playlist.get(currentIndex).name);
                highlightItem(currentIndex);
                // Same reload sequence as the previous-track branch.
                mediaPlayer.stop();
                try {
                    mediaPlayer.setDataSource(audioUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.prepareAsync();
                playButton.setImageResource(R.mipmap.video_pause);
                progressHandler.sendEmptyMessageDelayed(PROGRESS_WHAT, 1000);
                break;
            case R.id.list://列表
                // The dialog gets the playlist and a click listener bound to this fragment.
                new PlaylistDialog(getActivity(),playlist,new PlaylistItemClickListener(this));
                break;
            default:
                break;
        }
    }

    /**
     * Sets isPlaying on the entry at index only and clears it on every other entry; an index
     * outside the list clears them all.
     */
    private void highlightItem(int index) {
        for(int i=0;i< playlist.size();i++){
            if(index==i){
                playlist.get(i).isPlaying=true;
            }else{
                playlist.get(i).isPlaying=false;
            }
        }
    }


    /**
     * Stores audioId under the same key that readArguments reads.
     */
    public static MP3PlayFragment newInstance(String audioId) {
        Bundle args = new Bundle();
        args.putString("audioId", audioId);
        MP3PlayFragment fragment = new MP3PlayFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
