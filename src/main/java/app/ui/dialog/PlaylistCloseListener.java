/*
 * Dismisses the playlist dialog when its outer container is tapped, without notifying the item
 * listener.
 */
package app.ui.dialog;

import android.view.View;

public class PlaylistCloseListener implements View.OnClickListener {
    public final PlaylistDialog owner;

    public PlaylistCloseListener(PlaylistDialog playlistDialog) {
        this.owner = playlistDialog;
    }

    @Override
    public void onClick(View v) {
        PlaylistDialog.getDialog(this.owner).dismiss();
    }
}
