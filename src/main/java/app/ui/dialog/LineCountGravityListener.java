/*
 * One-shot pre-draw hook for the input dialog's content view that picks the text gravity from the
 * line count after layout.
 */
package app.ui.dialog;

import android.view.Gravity;
import android.view.ViewTreeObserver;

public class LineCountGravityListener implements ViewTreeObserver.OnPreDrawListener {
    public final InputDialog owner;

    public LineCountGravityListener(InputDialog inputDialog) {
        this.owner = inputDialog;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes this run only once. Returning false cancels this frame's draw,
        // so the next pass draws with the new gravity already applied.
        InputDialog.getContentView(this.owner).getViewTreeObserver().removeOnPreDrawListener(this);
        // Multi-line text is left-aligned, a single line is centered
        if (InputDialog.getContentView(this.owner).getLineCount() > 1) {
            InputDialog.getContentView(this.owner).setGravity(Gravity.LEFT);
        } else {
            InputDialog.getContentView(this.owner).setGravity(Gravity.CENTER);
        }
        return false;
    }
}
