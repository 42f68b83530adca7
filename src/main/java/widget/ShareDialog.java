/*
 * Builds a dialog from a layout with a message, an optional phone line and one button, and shows
 * it from the constructor itself. Callers therefore set the message and button text after the
 * dialog is already on screen. A click on the button first runs the caller's listener and then
 * dismisses the dialog.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telrizo.starlove.R;

/**
 * 结果对话框：一段消息、联系电话和一个按钮；创建即显示，点按钮后关闭
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public final TextView messageView;
    public final Button button;
    public final View.OnClickListener listener;

    public ShareDialog(Context context, String phone, View.OnClickListener listener) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_share);
        this.listener = listener;
        messageView = (TextView) findViewById(R.id.share_dialog_message);
        TextView phoneView = (TextView) findViewById(R.id.share_dialog_phone);
        // A null or empty phone hides its line as GONE, so the line takes no space in the layout.
        if (TextUtils.isEmpty(phone)) {
            phoneView.setVisibility(View.GONE);
        } else {
            phoneView.setText(phone);
        }
        button = (Button) findViewById(R.id.share_dialog_button);
        button.setOnClickListener(this);
        show();
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dismiss();
    }
}
