/*
 * Error callback for the avatar request; it takes the error code and message and does nothing with
 * them, leaving the fragment's list and adapter as they were.
 */
package app.listeners;

import http.ErrorCallback;

import com.telrizo.starlove.fragment.CoupleAvatarContentFragment;

public class AvatarErrorListener implements ErrorCallback {

    public final CoupleAvatarContentFragment fragment;

    public AvatarErrorListener(CoupleAvatarContentFragment fragment) { this.fragment = fragment; }

    @Override
    public void onError(int errorCode, String errorMsg) {}
}
