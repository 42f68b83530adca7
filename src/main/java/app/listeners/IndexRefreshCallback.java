/*
 * Reloads the home data without the star card: clearing the page-ready flag before loadIndexInfo
 * makes IndexHomeDataCallback skip that row.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import http.ActionCallback;

public class IndexRefreshCallback implements ActionCallback {
    public final IndexStarLoveFragment indexFragment;

    public IndexRefreshCallback(IndexStarLoveFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onAction() {
        IndexStarLoveFragment.setPageReady(indexFragment, false);
        IndexStarLoveFragment.loadIndexInfo(indexFragment);
    }
}
