/*
 * Dialog listener that starts a download of the path given at construction when the user confirms.
 * The typed input is ignored, and cancelling does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import com.telrizo.starlove.fragment.ExhibitionFragment;

import app.ui.dialog.InputDialog;
import app.util.AppUtils;

public class ExhibitionDownloadCallback implements InputDialog.OnInputListener {

    public final ExhibitionFragment fragment;
    public final String path;

    public ExhibitionDownloadCallback(ExhibitionFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onConfirm(String password) {
        // A null or empty path skips the download, so confirming then has no visible effect.
        if (!TextUtils.isEmpty(path)) {
            AppUtils.startDownload(path);
        }
    }

    @Override
    public void onCancel() {

    }
}
