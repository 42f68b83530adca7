/*
 * Error callback tied to a CoupleAvatarFragment; it keeps the fragment it was given, but its
 * onError takes no action for any error code or message.
 */
package app.listeners;

import http.ErrorCallback;
import com.telrizo.starlove.fragment.CoupleAvatarFragment;

public class CoupleAvatarErrorHandler implements ErrorCallback {
    public final CoupleAvatarFragment fragment;

    public CoupleAvatarErrorHandler(CoupleAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String message) {

    }
}
