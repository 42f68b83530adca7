/*
 * Pay-screen dialog listener. On confirm it copies the text given at construction to the clipboard
 * and shows a toast. Both confirm and cancel then set result code 200 with an empty bundle and pop
 * the fragment.
 */
package app.listeners;

import android.os.Bundle;

import com.telrizo.starlove.fragment.PayFragment;

import app.ui.dialog.InputDialog;
import toast.ToastUtil;
import app.util.AppUtils;

public class PayShareCallback implements InputDialog.OnInputListener {

    public final PayFragment fragment;
    public final String text;

    public PayShareCallback(PayFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onConfirm(String password) {
        AppUtils.copyToClipboard(text);
        ToastUtil.show(fragment.getActivity(), "复制成功");
        // Both paths set the same code 200, so the caller cannot tell confirm from cancel by the
        // result alone.
        fragment.setFragmentResult(200, new Bundle());
        fragment.pop();
    }

    @Override
    public void onCancel() {
        fragment.setFragmentResult(200, new Bundle());
        fragment.pop();
    }
}
