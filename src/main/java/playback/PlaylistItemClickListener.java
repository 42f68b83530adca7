/*
 * Switches the audio player to the item picked from the playlist. It updates the fragment's
 * current index, URL, title and highlighted row, then stops the shared player, gives it the new
 * source and prepares it asynchronously. Finally it shows the pause icon and schedules a progress
 * update.
 */
package playback;

import com.pili.pldroid.player.PLMediaPlayer;
import com.telrizo.starlove.R;
import com.telrizo.starlove.model.CouserCataLogsItem;
import com.telrizo.starlove.video.MP3PlayFragment;

import java.io.IOException;

import app.ui.dialog.PlaylistDialog;

/**
 * 播放列表里选中一项：切到这一项并开始播放，同上一首/下一首
 */
public class PlaylistItemClickListener implements PlaylistDialog.OnPlaylistItemSelectListener {
    public final MP3PlayFragment fragment;

    public PlaylistItemClickListener(MP3PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelect(int position, CouserCataLogsItem item) {
        // The fragment's state is updated before playback changes, so its index and title already
        // name the new item.
        MP3PlayFragment.setCurrentIndex(fragment, position);
        MP3PlayFragment.setAudioUrl(fragment, item.videoLink);
        MP3PlayFragment.accessTitleView(fragment).setText(item.name);
        MP3PlayFragment.accessHighlightItem(fragment, position);
        PLMediaPlayer mediaPlayer = MP3PlayFragment.accessMediaPlayer(fragment);
        mediaPlayer.stop();
        try {
            mediaPlayer.setDataSource(item.videoLink);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.prepareAsync();
        // The pause icon signals playing as soon as preparation is requested, without waiting for
        // it to finish.
        MP3PlayFragment.accessPlayButton(fragment).setImageResource(R.mipmap.video_pause);
        // The progress message under PROGRESS_WHAT is posted after 1000 ms, not at once.
        MP3PlayFragment.accessHandler(fragment).sendEmptyMessageDelayed(MP3PlayFragment.PROGRESS_WHAT, 1000);
    }
}
