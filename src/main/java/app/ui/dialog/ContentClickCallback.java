/*
 * When a link in the rich-text content is tapped, hands its URL to the dialog listener's onConfirm
 * and then dismisses the dialog.
 */
package app.ui.dialog;

import com.telrizo.starlove.widget.AutoLinkStyleTextView;

public class ContentClickCallback implements AutoLinkStyleTextView.ClickCallBack {
    public final RichTextDialog owner;

    public ContentClickCallback(RichTextDialog richTextDialog) {
        this.owner = richTextDialog;
    }

    @Override
    public void onClick(String url) {
        RichTextDialog.getListener(this.owner).onConfirm(url);
        RichTextDialog.getDialog(this.owner).dismiss();
    }
}
