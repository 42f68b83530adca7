/*
 * Parses the order response into a DataStringBean. On code 200 it passes bean.data to
 * PayFragment.triggerPayThread; on any other code it shows the server message as a toast.
 */
package listeners;

import com.telrizo.starlove.fragment.PayFragment;
import com.telrizo.starlove.model.DataStringBean;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * PayFragment 下单（payment/createPayment）回调：拿到订单信息后去支付
 */
public class PayCreateCallback implements SuccessCallback {
    public final PayFragment fragment;

    public PayCreateCallback(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean bean = new GsonParser<DataStringBean>().parse(response, DataStringBean.class);
        // If the parser returns null, neither branch runs and nothing is shown.
        if (bean != null && bean.code == 200) {
            PayFragment.triggerPayThread(fragment, bean.data);
        } else if (bean != null) {
            ToastUtil.show(fragment.getActivity(), bean.message);
        }
    }
}
