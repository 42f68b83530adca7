/*
 * Restarts the collection list from page one on pull-to-refresh. It resets the page number,
 * empties the shared item list, redraws the empty adapter, then requests page one.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.MyCollectionFragment;

public class CollectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MyCollectionFragment fragment;

    public CollectionRefreshListener(MyCollectionFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh() {
        MyCollectionFragment.setPageNum(fragment, 1);
        // Clearing first matters because CollectionDataCallback appends to this list; without it,
        // page one would land after the old items. It also resets the count that the load-more
        // listener divides.
        MyCollectionFragment.getItems(fragment).clear();
        MyCollectionFragment.getAdapter(fragment).notifyDataSetChanged();
        MyCollectionFragment.loadPageFrom(fragment, MyCollectionFragment.getPageNum(fragment));
    }
}
