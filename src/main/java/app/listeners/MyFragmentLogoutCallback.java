/*
 * After the logout request succeeds, clears the stored token, portrait URL, name and VIP flag from
 * preferences. It then calls the API service's logout with the host activity and asks MyFragment
 * to refresh the user info.
 */
package app.listeners;

import com.telrizo.starlove.fragment.MyFragment;

import api.ApiClient;
import config.AppConstants;
import app.util.PrefsUtils;
import http.SuccessCallback;

/**
 * MyFragment 退出登陆成功回调
 */
public class MyFragmentLogoutCallback implements SuccessCallback {
    public final MyFragment fragment;

    public MyFragmentLogoutCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        PrefsUtils.remove(fragment.getActivity(), AppConstants.KEY_TOKEN);
        PrefsUtils.remove(fragment.getActivity(), AppConstants.KEY_PORTRAIT_URL);
        PrefsUtils.remove(fragment.getActivity(), AppConstants.KEY_NAME);
        PrefsUtils.remove(fragment.getActivity(), AppConstants.KEY_VIP);
        ApiClient.getInstance().getService().logout(MyFragment.getHostActivity(fragment));
        // The refresh runs only after all four keys have been removed.
        MyFragment.refreshUserInfo(fragment);
    }
}
