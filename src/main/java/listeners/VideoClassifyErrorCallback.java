/*
 * An error callback for video categories that ignores both the status and the message; the
 * fragment is stored but never read.
 */
package listeners;

import com.telrizo.starlove.fragment.VideoTeachFragment;

import http.ErrorCallback;

public class VideoClassifyErrorCallback implements ErrorCallback {

    public final VideoTeachFragment fragment;

    public VideoClassifyErrorCallback(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int status, String message) {
    }
}
