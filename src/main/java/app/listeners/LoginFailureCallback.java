/*
 * Adds nothing to its parent, so code-sending failures get the same toast as login failures.
 */
package app.listeners;

import com.telrizo.starlove.fragment.LoginFragment;

/**
 * LoginFragment 验证码发送失败：与登录请求失败同样提示
 */
public class LoginFailureCallback extends LoginErrorCallback {

    public LoginFailureCallback(LoginFragment fragment) {
        super(fragment);
    }
}
