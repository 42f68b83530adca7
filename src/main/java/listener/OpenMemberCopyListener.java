/*
 * Copies the text given at construction to the clipboard and shows a confirming toast; the
 * fragment field is never read.
 */
package listener;

import android.view.View;

import com.telrizo.starlove.fragment.OpenMemberFragment;

import app.util.AppUtils;
import toast.ToastUtil;

/**
 * OpenMemberFragment 开通结果对话框：复制导师微信号
 */
public class OpenMemberCopyListener implements View.OnClickListener {
    public final OpenMemberFragment fragment;
    public final String text;

    public OpenMemberCopyListener(OpenMemberFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        AppUtils.copyToClipboard(text);
        // The toast takes its context from the clicked view, so the fragment is not needed.
        ToastUtil.show(v.getContext(), "复制成功");
    }
}
