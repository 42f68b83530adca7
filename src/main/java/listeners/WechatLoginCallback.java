/*
 * Reuses SimpleLoginSuccessCallback unchanged for WeChat login; the only member defined here is
 * the constructor that passes the fragment up.
 */
package listeners;

import com.telrizo.starlove.fragment.LoginFragment;

import app.listeners.SimpleLoginSuccessCallback;

/**
 * LoginFragment 微信登录（user/weixin/login）回调：与 QQ 登录的回调同样保存登录信息
 */
public class WechatLoginCallback extends SimpleLoginSuccessCallback {

    public WechatLoginCallback(LoginFragment fragment) {
        super(fragment);
    }
}
