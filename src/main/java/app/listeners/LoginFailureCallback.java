package app.listeners;

import com.telrizo.starlove.fragment.LoginFragment;

import http.ErrorCallback;
import toast.ToastUtil;

/**
 * LoginFragment 验证码发送失败
 */
public class LoginFailureCallback implements ErrorCallback {
    public final LoginFragment fragment;

    public LoginFailureCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtil.show(fragment.getActivity(), errorMsg);
    }
}
