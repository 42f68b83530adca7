/*
 * Click handler for the input dialog's cancel button: it tells the owner's listener the dialog was
 * cancelled, then dismisses the owner's dialog.
 */
package app.ui.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final InputDialog owner;

    public CancelClickListener(InputDialog inputDialog) {
        this.owner = inputDialog;
    }

    @Override
    public void onClick(View v) {
        InputDialog.getListener(this.owner).onCancel();
        InputDialog.getDialog(this.owner).dismiss();
    }
}
