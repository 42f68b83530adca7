/*
 * Toasts the error message when a fortune request started from IndexChildClickListener fails,
 * using the activity of the owner's fragment; nothing else changes.
 */
package app.listeners;

import http.ErrorCallback;
import toast.ToastUtil;

/**
 * IndexChildClickListener 换一个星座：运势请求失败
 */
public class StarFortuneErrorCallback implements ErrorCallback {
    public final IndexChildClickListener owner;

    public StarFortuneErrorCallback(IndexChildClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtil.show(owner.fragment.getActivity(), errorMsg);
    }
}
