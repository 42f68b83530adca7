/*
 * Success callback for the activation request. It parses a BaseBean and toasts a success text on
 * code 200, or the server message otherwise; an unparsable body gives no feedback.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;
import com.telrizo.starlove.model.BaseBean;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

public class VerbalTrickActivateCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickActivateCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        GsonParser<BaseBean> parser = new GsonParser<>();
        BaseBean beatBas = parser.parse(info, BaseBean.class);
        if (beatBas != null) {
            if (beatBas.code == 200) {
                ToastUtil.show(VerbalTrickHomeFragment.getLiveActivity(fragment), "激活成功");
            }else{
                ToastUtil.show(VerbalTrickHomeFragment.getSafeActivity(fragment), beatBas.message);
            }
        }
    }
}
