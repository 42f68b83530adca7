/*
 * Shows the message of a failed banner request as a toast over the fragment's activity; no state
 * is changed and nothing is retried.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;

import http.ErrorCallback;
import toast.ToastUtil;

/**
 * VerbalTrickHomeFragment 轮播图请求失败回调
 */
public class BannerErrorCallback implements ErrorCallback {
    public final VerbalTrickHomeFragment fragment;

    public BannerErrorCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        // The numeric code is ignored; only the message reaches the user.
        ToastUtil.showToast(VerbalTrickHomeFragment.getContextActivity(fragment), message);
    }
}
