/*
 * Row click handler for the select-list dialog: the clicked position indexes the dialog's original
 * string list, and that entry goes to the listener before the dialog is dismissed.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectListDialog owner;

    public ListItemClickListener(SelectListDialog selectListDialog) {
        this.owner = selectListDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SelectListDialog.getListener(this.owner).onSelect(SelectListDialog.getItems(this.owner).get(position));
        SelectListDialog.getDialog(this.owner).dismiss();
    }
}
