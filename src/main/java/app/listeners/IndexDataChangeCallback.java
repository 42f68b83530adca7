/*
 * Error hook for the home page that ignores the error code and message and only redraws whatever
 * rows the index fragment's adapter already holds.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import http.ErrorCallback;

public class IndexDataChangeCallback implements ErrorCallback {
    public final IndexStarLoveFragment indexFragment;

    public IndexDataChangeCallback(IndexStarLoveFragment indexFragment) { this.indexFragment = indexFragment; }

    @Override
    public void onError(int code, String message) {
        IndexStarLoveFragment.getAdapter(indexFragment).notifyDataSetChanged();
    }
}
