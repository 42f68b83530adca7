package app.listeners;

import app.util.HttpCallbacks;
import app.toast.ToastUtil;

import com.telrizo.starlove.fragment.ActivationCodeFragment;

public class ActivationCodeErrorCallback implements HttpCallbacks.ErrorCallback {
    public final ActivationCodeFragment fragment;

    public ActivationCodeErrorCallback(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtil.show(ActivationCodeFragment.getOuterActivity(fragment),errorMsg);
    }
}
