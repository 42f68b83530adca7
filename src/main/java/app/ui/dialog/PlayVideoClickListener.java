/*
 * Tapping the video dialog's container starts the video player activity on the guide clip under
 * the configured base URL, then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.telrizo.starlove.video.PLVideoViewNewActivity;

import config.AppConstants;

public class PlayVideoClickListener implements View.OnClickListener {
    public final VideoPopupWindow owner;

    public PlayVideoClickListener(VideoPopupWindow videoPopupWindow) {
        this.owner = videoPopupWindow;
    }

    @Override
    public void onClick(View v) {
        PLVideoViewNewActivity.start(VideoPopupWindow.getContext(this.owner), AppConstants.BASE_URL + "media/guide.mp4", true);
        VideoPopupWindow.getDialog(this.owner).dismiss();
    }
}
