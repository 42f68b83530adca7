/*
 * Confirm button of RichTextDialog: calls onConfirm without any link text, unlike a link tap which
 * passes its URL, then dismisses.
 */
package app.ui.dialog;

import android.view.View;

public class RichConfirmClickListener implements View.OnClickListener {
    public final RichTextDialog owner;

    public RichConfirmClickListener(RichTextDialog richTextDialog) {
        this.owner = richTextDialog;
    }

    @Override
    public void onClick(View v) {
        RichTextDialog.getListener(this.owner).onConfirm("");
        RichTextDialog.getDialog(this.owner).dismiss();
    }
}
