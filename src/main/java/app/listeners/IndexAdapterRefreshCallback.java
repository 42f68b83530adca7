package app.listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;

public class IndexAdapterRefreshCallback implements HttpCallbacks.ActionCallback {
    public final IndexStarLoveFragment indexFragment;

    public IndexAdapterRefreshCallback(IndexStarLoveFragment indexFragment) { this.indexFragment = indexFragment; }

    @Override
    public void onFinish() {
        IndexStarLoveFragment.getAdapter(indexFragment).notifyDataSetChanged();
    }
}
