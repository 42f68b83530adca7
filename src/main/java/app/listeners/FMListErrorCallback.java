package app.listeners;

import app.util.HttpCallbacks;

import com.telrizo.starlove.fragment.FMListFragment;

public class FMListErrorCallback implements HttpCallbacks.ErrorCallback {
    public final FMListFragment fragment;

    public FMListErrorCallback(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
