package app.listeners;

import com.telrizo.starlove.fragment.ShowGroupContentFragment;

public class ShowGroupErrorCallback implements HttpCallbacks.ErrorCallback {

    public final ShowGroupContentFragment f;

    public ShowGroupErrorCallback(ShowGroupContentFragment f){
        this.f = f;
    }

    @Override
    public void onError(int status, String message) {

    }
}
