/*
 * Cancel button of RichTextDialog: calls the listener's onCancel, then dismisses, so the listener
 * runs while the dialog is still showing.
 */
package app.ui.dialog;

import android.view.View;

public class RichCancelClickListener implements View.OnClickListener {
    public final RichTextDialog owner;

    public RichCancelClickListener(RichTextDialog richTextDialog) {
        this.owner = richTextDialog;
    }

    @Override
    public void onClick(View v) {
        RichTextDialog.getListener(this.owner).onCancel();
        RichTextDialog.getDialog(this.owner).dismiss();
    }
}
