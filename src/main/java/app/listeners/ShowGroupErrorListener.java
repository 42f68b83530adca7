/*
 * Error callback for the group tab request; it ignores the error code and message, so after a
 * failure the menu and content areas stay unloaded.
 */
package app.listeners;

import http.ErrorCallback;

import com.telrizo.starlove.fragment.ShowGroupIndexFragment;

public class ShowGroupErrorListener implements ErrorCallback {

    public final ShowGroupIndexFragment fragment;

    public ShowGroupErrorListener(ShowGroupIndexFragment fragment) { this.fragment = fragment; }

    @Override
    public void onError(int errorCode, String errorMsg) {}
}
