/*
 * Error callback for the VerbalTrick screen that shows the failed request's message as a toast on
 * the host activity and ignores the code.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickFragment;

import toast.ToastUtil;
import http.ErrorCallback;

/**
 * VerbalTrickFragment 请求失败回调
 */
public class VerbalTrickErrorCallback implements ErrorCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickErrorCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.showToast(VerbalTrickFragment.getHostActivity(fragment), message);
    }
}
