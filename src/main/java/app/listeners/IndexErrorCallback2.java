package app.listeners;

import com.telrizo.starlove.fragment.IndexFragment;

import http.ErrorCallback;

public class IndexErrorCallback2 implements ErrorCallback {
    private final IndexFragment fragment;

    public IndexErrorCallback2(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String error) {
        IndexFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
