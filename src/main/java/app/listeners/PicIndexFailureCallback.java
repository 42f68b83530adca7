/*
 * Error callback for the picture index screen that ignores the failure: nothing is logged or
 * shown, and the fragment stays as it was.
 */
package app.listeners;

import com.telrizo.starlove.fragment.PicIndexFragment;

import http.ErrorCallback;

public class PicIndexFailureCallback implements ErrorCallback {

    public final PicIndexFragment fragment;

    public PicIndexFailureCallback(PicIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }
}
