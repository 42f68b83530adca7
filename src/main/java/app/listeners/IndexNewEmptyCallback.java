/*
 * Error callback for IndexNew whose onError ignores both code and message, so a failed request
 * leaves the screen as it was.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexNewFragment;
import http.ErrorCallback;

/**
 * IndexNew 空回调
 */
public class IndexNewEmptyCallback implements ErrorCallback {
    public final IndexNewFragment fragment;

    public IndexNewEmptyCallback(IndexNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
    }
}
