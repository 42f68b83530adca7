/*
 * An error callback for the discover page that ignores both the code and the message; the fragment
 * is stored but never read.
 */
package listener;

import com.telrizo.starlove.fragment.DiscoverFragment;

import http.ErrorCallback;

/**
 * 发现页：取分类出错
 */
public class PicTypeErrorCallback implements ErrorCallback {
    public final DiscoverFragment fragment;

    public PicTypeErrorCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
    }
}
