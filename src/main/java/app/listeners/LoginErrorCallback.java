/*
 * Shows the error message of a failed login-screen request as a toast; the error code is ignored
 * and no state changes.
 */
package app.listeners;

import com.telrizo.starlove.fragment.LoginFragment;

import http.ErrorCallback;
import toast.ToastUtil;

/**
 * LoginFragment 登录请求失败
 */
public class LoginErrorCallback implements ErrorCallback {
    public final LoginFragment fragment;

    public LoginErrorCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtil.show(fragment.getActivity(), errorMsg);
    }
}
