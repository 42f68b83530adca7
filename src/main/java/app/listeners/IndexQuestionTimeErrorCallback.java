/*
 * Error callback for the index question-time request. It ignores the code and message and redraws
 * the index adapter with the items already present.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexFragment;

import http.ErrorCallback;

public class IndexQuestionTimeErrorCallback implements ErrorCallback {
    private final IndexFragment fragment;

    public IndexQuestionTimeErrorCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String error) {
        IndexFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
