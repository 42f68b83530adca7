/*
 * Reports an activation-code request error by toasting the server-supplied message on the
 * fragment's activity. The numeric error code is ignored and nothing else on the fragment changes.
 */
package app.listeners;

import http.ErrorCallback;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.ActivationCodeFragment;

public class ActivationCodeErrorCallback implements ErrorCallback {
    public final ActivationCodeFragment fragment;

    public ActivationCodeErrorCallback(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtil.show(ActivationCodeFragment.getOuterActivity(fragment),errorMsg);
    }
}
