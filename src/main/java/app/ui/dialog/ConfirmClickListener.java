/*
 * Confirm button handler for the input dialog. When the dialog has a hint, and so shows its input
 * field, it needs non-blank trimmed text before passing it to the listener and dismissing. Without
 * a hint it confirms with an empty string.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import toast.ToastUtil;

public class ConfirmClickListener implements View.OnClickListener {

    public final InputDialog owner;

    public ConfirmClickListener(InputDialog inputDialog) {
        this.owner = inputDialog;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(InputDialog.getHint(this.owner))) {
            String input = InputDialog.getInputField(this.owner).getText().toString().trim();
            if (!TextUtils.isEmpty(input)) {
                InputDialog.getListener(this.owner).onConfirm(input);
                InputDialog.getDialog(this.owner).dismiss();
                return;
            }
            // Blank or whitespace-only input keeps the dialog open and shows a prompt toast
            // instead.
            ToastUtil.showToast(InputDialog.getContext(this.owner), "请输入信息");
            return;
        }
        InputDialog.getListener(this.owner).onConfirm("");
        InputDialog.getDialog(this.owner).dismiss();
    }
}
