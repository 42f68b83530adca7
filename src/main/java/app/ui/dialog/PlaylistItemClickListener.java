/*
 * Row click handler for the playlist dialog. It fetches the item at the clicked position from the
 * dialog's list, reports the position and the item to the listener if one is set, and dismisses
 * the dialog either way.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.telrizo.starlove.model.CouserCataLogsItem;

public class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    public final PlaylistDialog owner;

    public PlaylistItemClickListener(PlaylistDialog playlistDialog) {
        this.owner = playlistDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CouserCataLogsItem item = PlaylistDialog.getItems(this.owner).get(position);
        if (PlaylistDialog.getListener(this.owner) != null) {
            PlaylistDialog.getListener(this.owner).onItemSelect(position, item);
        }
        PlaylistDialog.getDialog(this.owner).dismiss();
    }
}
