/*
 * Handles the reply to a verification-code request: the countdown timer starts only on code 200,
 * and the server message is toasted whenever the reply parses.
 */
package app.listeners;

import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.model.BaseBean;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * LoginFragment 验证码已发送：开始60秒倒计时
 */
public class LoginCodeSentCallback implements SuccessCallback {
    public final LoginFragment fragment;

    public LoginCodeSentCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        BaseBean bean = new GsonParser<BaseBean>().parse(response, BaseBean.class);
        // An unparseable reply ends here with neither toast nor timer.
        if (bean == null) {
            return;
        }
        if (bean.code == 200) {
            LoginFragment.getCountDownTimer(fragment).start();
        }
        // Reached on failure codes too, so the user sees why no code was sent.
        ToastUtil.show(fragment.getActivity(), bean.message);
    }
}
