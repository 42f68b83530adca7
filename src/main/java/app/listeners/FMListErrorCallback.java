package app.listeners;

import http.ErrorCallback;

import com.telrizo.starlove.fragment.FMListFragment;

public class FMListErrorCallback implements ErrorCallback {
    public final FMListFragment fragment;

    public FMListErrorCallback(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
