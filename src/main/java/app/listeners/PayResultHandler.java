/*
 * Handler that turns payment messages into toasts. What 1 carries a raw result string that is
 * parsed into a PayResult; what 2 carries an account-check result, which is shown as is. Only a
 * successful payment goes further, asking the fragment to show the teacher contact.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.telrizo.starlove.fragment.PayFragment;

import pay.PayResult;

public class PayResultHandler extends Handler {

    public final PayFragment fragment;

    public PayResultHandler(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj has to be the result String; its status code alone selects the outcome.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // "9000" is success and "8000" means the result is still being confirmed. Any
                // other status, null included, is reported as failure, since TextUtils.equals
                // tolerates null.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(PayFragment.activityForPaySuccess(fragment), "支付成功", Toast.LENGTH_SHORT).show();
                    PayFragment.triggerShowTeacherWechat(fragment);
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PayFragment.activityForPayPending(fragment), "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PayFragment.activityForPayFailure(fragment), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2: {
                // msg.obj is concatenated as is, so a null object prints as "null".
                Toast.makeText(PayFragment.activityForAccountCheck(fragment), "账户检验结果：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
