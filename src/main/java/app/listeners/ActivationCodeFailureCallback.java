/*
 * Handles a failed activation-code request by showing a fixed "onFailure" toast on the fragment's
 * activity, with no retry and no change to the fragment's state.
 */
package app.listeners;

import http.ActionCallback;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.ActivationCodeFragment;

public class ActivationCodeFailureCallback implements ActionCallback {
    public final ActivationCodeFragment fragment;

    public ActivationCodeFailureCallback(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        ToastUtil.show(ActivationCodeFragment.getBoundActivity(fragment),"onFailure");
    }
}
