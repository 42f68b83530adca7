/*
 * Error callback for IndexNew that, on a failed request, tells the adapter its data changed, so
 * the list redraws with the items it already holds.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexNewFragment;
import http.ErrorCallback;

/**
 * IndexNew 请求失败回调
 */
public class IndexNewRefreshCallback implements ErrorCallback {
    public final IndexNewFragment fragment;

    public IndexNewRefreshCallback(IndexNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        IndexNewFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
