/*
 * Input-dialog listener for the My screen. Confirm copies a fixed text to the clipboard and shows
 * a toast; cancel does nothing.
 */
package app.listeners;

import toast.ToastUtil;
import app.ui.dialog.InputDialog;
import app.util.AppUtils;
import com.telrizo.starlove.fragment.MyFragment;

public class MyFragmentCopyCallback implements InputDialog.OnInputListener {
    public final MyFragment fragment;
    public final String text;

    public MyFragmentCopyCallback(MyFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onConfirm(String input) {
        // The typed input is not used; the copied text is the one given to the constructor.
        AppUtils.copyToClipboard(text);
        ToastUtil.show(MyFragment.getHostActivity(fragment),"复制成功");
    }

    @Override
    public void onCancel() {

    }
}
