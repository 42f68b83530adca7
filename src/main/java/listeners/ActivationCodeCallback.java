/*
 * Receives the text typed into an input dialog and passes non-empty input, with the fragment, to
 * checkWordCode. Cancelling does nothing.
 */
package listeners;

import android.text.TextUtils;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;

import app.ui.dialog.InputDialog;

/**
 * IndexStarLoveFragment 激活码输入框：输入后校验激活码
 */
public class ActivationCodeCallback implements InputDialog.OnInputListener {

    public final IndexStarLoveFragment fragment;

    public ActivationCodeCallback(IndexStarLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String input) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one skips the check.
        // Input made only of spaces still passes.
        if (!TextUtils.isEmpty(input)) {
            IndexStarLoveFragment.checkWordCode(fragment, input);
        }
    }

    @Override
    public void onCancel() {

    }
}
