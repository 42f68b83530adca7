/*
 * Bridges the QqLoginManager login result to LoginFragment: on success the openId and access token
 * go to loginWithQq; a cancel is ignored, leaving the login screen as it is.
 */
package app.listeners;

import com.telrizo.starlove.fragment.LoginFragment;

import qq.QqLoginManager;

/**
 * LoginFragment QQ授权结果：授权后用 openId 与 accessToken 登录
 */
public class LoginFormCallback implements QqLoginManager.LoginListener {
    public final LoginFragment fragment;

    public LoginFormCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess(String openId, String accessToken) {
        fragment.loginWithQq(openId, accessToken);
    }

    @Override
    public void onLoginCancel() {

    }
}
