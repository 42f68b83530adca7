package listeners;

import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.MainFragment;
import com.telrizo.starlove.model.LoginBean;

import app.util.PrefsUtils;
import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * LoginFragment 微信登录（user/weixin/login）回调：已绑定手机号时保存登录信息
 */
public class WechatLoginCallback implements SuccessCallback {
    public final LoginFragment fragment;

    public WechatLoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LoginBean loginBean = new GsonParser<LoginBean>().parse(response, LoginBean.class);
        if (loginBean != null && loginBean.data != null && loginBean.data.isMobileBinding == 1) {
            PrefsUtils.put(fragment.getActivity(), AppConstants.KEY_TOKEN, loginBean.data.token);
            PrefsUtils.put(fragment.getActivity(), AppConstants.KEY_NAME, loginBean.data.name);
            PrefsUtils.put(fragment.getActivity(), AppConstants.KEY_PORTRAIT_URL, loginBean.data.portraitUrl);
            ToastUtil.show(fragment.getActivity(), "登录成功");
            MainFragment main = LoginFragment.getHostActivity14(fragment).findFragment(MainFragment.class);
            if (main != null) {
                main.refreshLoginState();
            }
            fragment.pop();
        }
    }
}
