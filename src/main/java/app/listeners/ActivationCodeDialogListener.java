/*
 * Receives the activation-code dialog result and, for non-blank input, asks
 * VerbalTrickHomeFragment to check the code; cancelling does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;

import app.ui.dialog.InputDialog;

/**
 * VerbalTrickHomeFragment 激活码输入框回调
 */
public class ActivationCodeDialogListener implements InputDialog.OnInputListener {
    public final VerbalTrickHomeFragment fragment;

    public ActivationCodeDialogListener(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String text) {
        // TextUtils.isEmpty treats both null and zero-length input as blank, so such input closes
        // the dialog without any check request.
        if (!TextUtils.isEmpty(text)) {
            VerbalTrickHomeFragment.checkCode(fragment, text);
        }
    }

    @Override
    public void onCancel() {
    }
}
