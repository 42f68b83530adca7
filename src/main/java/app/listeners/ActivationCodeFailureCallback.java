package app.listeners;

import app.util.HttpCallbacks;
import app.toast.ToastUtil;

import com.telrizo.starlove.fragment.ActivationCodeFragment;

public class ActivationCodeFailureCallback implements HttpCallbacks.ActionCallback {
    public final ActivationCodeFragment fragment;

    public ActivationCodeFailureCallback(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        ToastUtil.show(ActivationCodeFragment.getBoundActivity(fragment),"onFailure");
    }
}
