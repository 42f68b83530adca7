package listener;

import com.telrizo.starlove.adapter.FunctionAdapter;

import app.ui.dialog.InputDialog;
import app.util.AppUtils;
import toast.ToastUtil;

/**
 * 客服对话框：确认时复制导师微信号
 */
public class FunctionContactCallback implements InputDialog.OnInputListener {
    public final FunctionAdapter adapter;
    public final String text;

    public FunctionContactCallback(FunctionAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onConfirm(String input) {
        AppUtils.copyToClipboard(text);
        ToastUtil.show(FunctionAdapter.getActivity(adapter), "复制成功");
    }

    @Override
    public void onCancel() {
    }
}
