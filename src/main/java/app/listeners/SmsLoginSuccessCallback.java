/*
 * Completes an SMS login from the LoginFragment. It parses the response into a LoginBean and
 * continues only when data is present with isMobileBinding equal to 1. It then saves the token,
 * name, portrait URL and VIP value in preferences, toasts success, refreshes the main screen's
 * login state and pops the login screen.
 */
package app.listeners;

import config.AppConstants;
import json.GsonParser;
import http.SuccessCallback;
import app.util.PrefsUtils;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.MainFragment;
import com.telrizo.starlove.model.LoginBean;

public class SmsLoginSuccessCallback implements SuccessCallback {
    public final LoginFragment fragment;

    public SmsLoginSuccessCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        GsonParser parser = new GsonParser();
        LoginBean loginBean = (LoginBean) parser.parse(response,LoginBean.class);
        // Any other outcome, including a null bean or null data, leaves the login screen open
        // without a message.
        if(loginBean!=null&&loginBean.data!=null&&loginBean.data.isMobileBinding==1){
            PrefsUtils.put(LoginFragment.getHostActivity3(fragment), AppConstants.KEY_TOKEN,loginBean.data.token);
            PrefsUtils.put(LoginFragment.getHostActivity(fragment), AppConstants.KEY_NAME,loginBean.data.name);
            PrefsUtils.put(LoginFragment.getHostActivity(fragment), AppConstants.KEY_PORTRAIT_URL,loginBean.data.portraitUrl);
            // Unlike SimpleLoginSuccessCallback, this path also saves the VIP value under KEY_VIP.
            PrefsUtils.put(LoginFragment.getHostActivity6(fragment), AppConstants.KEY_VIP,loginBean.data.vip);
            ToastUtil.show(LoginFragment.getHostActivity(fragment),"登录成功");
            // If no MainFragment is found on the host activity, the refresh step is skipped.
            MainFragment main = LoginFragment.getHostActivity(fragment).findFragment(MainFragment.class);
            if(main!=null){
                main.refreshLoginState();
            }
            fragment.pop();
        }
    }
}
