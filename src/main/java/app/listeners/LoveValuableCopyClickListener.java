/*
 * Copies the text captured at construction to the clipboard, confirms with a toast on the host
 * activity, then dismisses the dialog passed in. All three inputs come from the constructor.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.LoveValuableFragment;

import toast.ToastUtil;
import app.ui.dialog.BaseDialog;
import app.util.AppUtils;

public class LoveValuableCopyClickListener implements View.OnClickListener {

    public final LoveValuableFragment f;
    public final String content;
    public final BaseDialog dialog;

    public LoveValuableCopyClickListener(LoveValuableFragment f, String content, BaseDialog dialog){
        this.f = f;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.copyToClipboard(content);
        ToastUtil.show(LoveValuableFragment.getHostActivity(f), "复制成功");
        dialog.dismiss();
    }
}
