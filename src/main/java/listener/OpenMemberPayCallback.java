/*
 * Parses the order response into a DataStringBean. On code 200 it hands bean.data to
 * OpenMemberFragment.fetchContact; on any other code it shows the server message as a toast.
 */
package listener;

import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.model.DataStringBean;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * OpenMemberFragment 下单（payment/createPayment）回调：拿到订单信息后去支付
 */
public class OpenMemberPayCallback implements SuccessCallback {
    public final OpenMemberFragment fragment;

    public OpenMemberPayCallback(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean bean = new GsonParser<DataStringBean>().parse(response, DataStringBean.class);
        // If the parser returns null, neither branch runs and nothing is shown.
        if (bean != null && bean.code == 200) {
            OpenMemberFragment.fetchContact(fragment, bean.data);
        } else if (bean != null) {
            ToastUtil.show(fragment.getActivity(), bean.message);
        }
    }
}
