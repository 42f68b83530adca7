/*
 * Chooses the alignment of a rich-text dialog's content once its text has been laid out: left when
 * the text wraps to more than one line, centred when it fits on one.
 */
package app.ui.dialog;

import android.view.Gravity;
import android.view.ViewTreeObserver;

public class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RichTextDialog owner;

    public ContentPreDrawListener(RichTextDialog richTextDialog) {
        this.owner = richTextDialog;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so it runs only once, before the first draw.
        RichTextDialog.getContentView(this.owner).getViewTreeObserver().removeOnPreDrawListener(this);
        if (RichTextDialog.getContentView(this.owner).getLineCount() > 1) {
            RichTextDialog.getContentView(this.owner).setGravity(Gravity.LEFT);
        } else {
            RichTextDialog.getContentView(this.owner).setGravity(Gravity.CENTER);
        }
        // Returning false cancels this frame, so the view draws again with the new gravity.
        return false;
    }
}
