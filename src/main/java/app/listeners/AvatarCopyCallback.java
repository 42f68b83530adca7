/*
 * Reacts to an input dialog's buttons for an avatar entry. Cancelling does nothing; confirming
 * passes the content string captured at construction to AppUtils.startDownload.
 */
package app.listeners;

import android.text.TextUtils;

import app.ui.dialog.InputDialog;
import app.util.AppUtils;

import com.telrizo.starlove.fragment.CoupleAvatarContentFragment;

public class AvatarCopyCallback implements InputDialog.OnInputListener {

    public final CoupleAvatarContentFragment fragment;
    public final String content;

    public AvatarCopyCallback(CoupleAvatarContentFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm(String input) {
        // The typed input plays no part here. Only a non-null, non-empty content string starts a
        // download, so for an entry without content a confirm does nothing.
        if (!TextUtils.isEmpty(content)) {
            AppUtils.startDownload(content);
        }
    }
}
