/*
 * Closes the share dialog given at construction when clicked and does nothing else; the fragment
 * field is stored but never read here.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.telrizo.starlove.fragment.WebViewFragment;

/**
 * WebViewFragment 分享对话框：取消
 */
public class ShareCancelClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;
    public final Dialog dialog;

    public ShareCancelClickListener(WebViewFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
