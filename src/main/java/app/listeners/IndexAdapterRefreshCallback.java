/*
 * Action hook that redraws the home list by notifying the index fragment's adapter that its data
 * changed, without reloading or changing any rows.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import http.ActionCallback;

public class IndexAdapterRefreshCallback implements ActionCallback {
    public final IndexStarLoveFragment indexFragment;

    public IndexAdapterRefreshCallback(IndexStarLoveFragment indexFragment) { this.indexFragment = indexFragment; }

    @Override
    public void onAction() {
        IndexStarLoveFragment.getAdapter(indexFragment).notifyDataSetChanged();
    }
}
