/*
 * Handler that turns payment messages into toasts for the fragment. Messages with what 1 carry a
 * raw result string that PayResult parses, and its status picks the success, pending or failure
 * path. Messages with what 2 show their object as text. Any other what value is ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.telrizo.starlove.fragment.OpenMemberFragment;

import pay.PayResult;

/**
 * OpenMemberFragment 支付结果处理 Handler
 */
public class OpenMemberPayHandler extends Handler {
    public final OpenMemberFragment fragment;

    public OpenMemberPayHandler(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                String status = payResult.getResultStatus();
                // Status 9000 shows a toast and calls loadPageFor with 2. Status 8000 shows the
                // pending text and calls queryPayResult. Every other status, including null, takes
                // the failure toast.
                if (TextUtils.equals(status, "9000")) {
                    Toast.makeText(OpenMemberFragment.getPaySuccessContext(fragment), "", Toast.LENGTH_SHORT).show();
                    OpenMemberFragment.loadPageFor(fragment, 2);
                } else if (TextUtils.equals(status, "8000")) {
                    Toast.makeText(OpenMemberFragment.getPendingContext(fragment), "支付结果确认中", Toast.LENGTH_SHORT).show();
                    fragment.queryPayResult();
                } else {
                    Toast.makeText(OpenMemberFragment.getPayFailedContext(fragment), "", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // String.valueOf turns a null object into the text null rather than throwing.
                Toast.makeText(OpenMemberFragment.getResultContext(fragment), "" + String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
