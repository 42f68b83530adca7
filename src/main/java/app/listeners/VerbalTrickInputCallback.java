/*
 * Input dialog listener for VerbalTrick. Confirmed text that is not empty goes to
 * VerbalTrickFragment.checkCode, while empty text and cancel do nothing.
 */
package app.listeners;

import android.text.TextUtils;

import com.telrizo.starlove.fragment.VerbalTrickFragment;

import app.ui.dialog.InputDialog;

/**
 * VerbalTrickFragment 输入框回调
 */
public class VerbalTrickInputCallback implements InputDialog.OnInputListener {
    public final VerbalTrickFragment fragment;

    public VerbalTrickInputCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String text) {
        // TextUtils.isEmpty treats null as empty too, so checkCode never receives null.
        if (!TextUtils.isEmpty(text)) {
            VerbalTrickFragment.checkCode(fragment, text);
        }
    }

    @Override
    public void onCancel() {
    }
}
