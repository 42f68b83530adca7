/*
 * Applies a successful user-info response to the My screen. On code 200 it loads the portrait into
 * the avatar view with Glide, shows or hides the VIP views and shows the name. It also saves the
 * name, portrait URL and VIP flag to preferences. Other codes go to AppUtils.handleLogoutResult
 * first, and then the server message is shown.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.telrizo.starlove.fragment.MyFragment;
import com.telrizo.starlove.model.LoginBean;

import config.AppConstants;
import com.bumptech.glide.Glide;
import json.GsonParser;
import toast.ToastUtil;
import app.util.AppUtils;
import app.util.PrefsUtils;
import http.SuccessCallback;

/**
 * MyFragment 用户信息加载成功回调
 */
public class MyFragmentLoginCallback implements SuccessCallback {
    public final MyFragment fragment;

    public MyFragmentLoginCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String date) {
        GsonParser<LoginBean> gsonParser = new GsonParser<>();
        LoginBean loginBean = gsonParser.parse(date, LoginBean.class);
        if (loginBean != null) {
            if (loginBean.code == 200) {
                LoginBean.LoginParamsBean params = loginBean.data;
                // Glide is bound to the activity from getVipActivity, so the image request follows
                // that activity's lifecycle.
                Glide.with(MyFragment.getVipActivity(fragment))
                        .load(params.portraitUrl)
                        .apply(MyFragment.getLoadingIndicator(fragment))
                        .into(MyFragment.getAvatarView(fragment));
                // Only a vip value of 1 shows the settings icon and the vipTime text. Every other
                // value hides both with GONE, so they take no layout space.
                if (params.vip == 1) { // vip
                    MyFragment.getSettingsIcon(fragment).setVisibility(View.VISIBLE);
                    MyFragment.getNameText(fragment).setVisibility(View.VISIBLE);
                    MyFragment.getNameText(fragment).setText(params.vipTime + "");
                } else {  // 非vip
                    MyFragment.getSettingsIcon(fragment).setVisibility(View.GONE);
                    MyFragment.getNameText(fragment).setVisibility(View.GONE);
                }
                // The name is written to the phone text view even when it is empty.
                MyFragment.getPhoneText(fragment).setText(params.name);
                // An empty name or portrait URL is not saved, so values stored earlier remain. The
                // VIP flag is always stored, boxed as an Integer.
                if (!TextUtils.isEmpty(params.name)) {
                    PrefsUtils.put(MyFragment.getShareActivity(fragment), AppConstants.KEY_NAME, params.name);
                }
                if (!TextUtils.isEmpty(params.portraitUrl)) {
                    PrefsUtils.put(MyFragment.getCourseActivity(fragment), AppConstants.KEY_PORTRAIT_URL, params.portraitUrl);
                }
                PrefsUtils.put(MyFragment.getInfoActivity(fragment), AppConstants.KEY_VIP, Integer.valueOf(params.vip));
            } else {
                // handleLogoutResult receives the raw code before the toast appears.
                AppUtils.handleLogoutResult(fragment, loginBean.code);
                ToastUtil.showToast(MyFragment.getErrorActivity(fragment), loginBean.message);
            }
        }
    }
}
