/*
 * Receives the index fragment's input dialog result. Confirmed text is sent for verification, and
 * cancel does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import com.telrizo.starlove.fragment.IndexFragment;

import app.ui.dialog.InputDialog;

public class IndexDialogCallback implements InputDialog.OnInputListener {

    public final IndexFragment f;

    public IndexDialogCallback(IndexFragment f){
        this.f = f;
    }

    @Override
    public void onConfirm(String inputText) {
        // TextUtils.isEmpty is true for both null and the empty string, so neither triggers a
        // verification.
        if(!TextUtils.isEmpty(inputText)) {
            IndexFragment.verifyCodeFor(f, inputText);
        }
    }

    @Override
    public void onCancel() {

    }
}
