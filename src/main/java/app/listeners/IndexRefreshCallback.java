package app.listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;

public class IndexRefreshCallback implements HttpCallbacks.ActionCallback {
    public final IndexStarLoveFragment indexFragment;

    public IndexRefreshCallback(IndexStarLoveFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onFinish() {
        IndexStarLoveFragment.setPageReady(indexFragment, false);
        IndexStarLoveFragment.loadIndexInfo(indexFragment);
    }
}
