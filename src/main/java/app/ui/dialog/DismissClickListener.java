/*
 * Close-icon handler for the input dialog: it only dismisses the dialog and never calls the
 * confirm or cancel callbacks.
 */
package app.ui.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final InputDialog owner;

    public DismissClickListener(InputDialog inputDialog) {
        this.owner = inputDialog;
    }

    @Override
    public void onClick(View v) {
        InputDialog.getDialog(this.owner).dismiss();
    }
}
