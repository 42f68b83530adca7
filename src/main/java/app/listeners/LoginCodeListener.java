/*
 * Bridges the ShareManager login result to LoginFragment: on success the openId and access token
 * go to loginWithWechat; a cancel is ignored, leaving the login screen as it is.
 */
package app.listeners;

import com.telrizo.starlove.fragment.LoginFragment;

import share.ShareManager;

/**
 * LoginFragment 微信授权结果：授权后用 openId 与 accessToken 登录
 */
public class LoginCodeListener implements ShareManager.LoginListener {
    public final LoginFragment fragment;

    public LoginCodeListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess(String openId, String accessToken) {
        fragment.loginWithWechat(openId, accessToken);
    }

    @Override
    public void onLoginCancel() {

    }
}
