package app.listeners;

import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.model.LoginBean;

import http.SuccessCallback;
import json.GsonParser;

/**
 * OpenMemberFragment 支付确认中的查询（user/info）回调：会员已开通时显示开通结果
 */
public class OpenMemberQueryCallback implements SuccessCallback {
    public final OpenMemberFragment fragment;

    public OpenMemberQueryCallback(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LoginBean loginBean = new GsonParser<LoginBean>().parse(response, LoginBean.class);
        if (loginBean != null && loginBean.code == 200 && loginBean.data != null && loginBean.data.vip == 1) {
            OpenMemberFragment.loadPageFor(fragment, OpenMemberFragment.TYPE_TWO);
        }
    }
}
