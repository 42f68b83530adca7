/*
 * Passes the text entered in an input dialog to the fragment's verifyCodeFor; cancelling does
 * nothing.
 */
package app.listeners;

import android.text.TextUtils;

import app.ui.dialog.InputDialog;

import com.telrizo.starlove.fragment.IndexNewFragment;

public class IndexNewInputListener implements InputDialog.OnInputListener {

    public final IndexNewFragment fragment;

    public IndexNewInputListener(IndexNewFragment fragment) { this.fragment = fragment; }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm(String input) {
        // Null or empty input is dropped, so verifyCodeFor is never called for a blank confirm.
        if (!TextUtils.isEmpty(input)) {
            IndexNewFragment.verifyCodeFor(fragment, input);
        }
    }
}
