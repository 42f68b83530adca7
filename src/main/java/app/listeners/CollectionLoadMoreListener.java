/*
 * Works out the next collection page from how many items are already loaded, stores it on the
 * fragment and requests that page.
 */
package app.listeners;

import com.telrizo.starlove.fragment.MyCollectionFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class CollectionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final MyCollectionFragment fragment;

    public CollectionLoadMoreListener(MyCollectionFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMoreRequested() {
        // The integer division counts whole pages. With a PAGE_SIZE of 10 and 20 items loaded, 20
        // / 10 + 1 = 3, so page 3 is requested.
        MyCollectionFragment.setPageNum(fragment, MyCollectionFragment.getItems(fragment).size() / AppConstants.PAGE_SIZE + 1);
        MyCollectionFragment.loadPageFrom(fragment, MyCollectionFragment.getPageNum(fragment));
    }
}
