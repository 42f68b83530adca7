/*
 * Confirm-to-download listener tied to the exhibition content fragment. The entered text is not
 * used, and cancel is a no-op.
 */
package app.listeners;

import android.text.TextUtils;

import com.telrizo.starlove.fragment.ExhibitionContentFragment;

import app.ui.dialog.InputDialog;
import app.util.AppUtils;

public class ExhibitionSaveCallback implements InputDialog.OnInputListener {

    public final ExhibitionContentFragment fragment;
    public final String path;

    public ExhibitionSaveCallback(ExhibitionContentFragment fragment,String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onConfirm(String password) {
        // With a null or empty path nothing is downloaded.
        if (!TextUtils.isEmpty(path)) {
            AppUtils.startDownload(path);
        }
    }

    @Override
    public void onCancel() {

    }
}
