/*
 * Load-more listener for the trials list. It computes the next page number from the items held,
 * then reloads the fragment's data.
 */
package app.listeners;

import com.telrizo.starlove.fragment.TrialsListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class TrialsLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final TrialsListFragment fragment;

    public TrialsLoadMoreListener(TrialsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // With PAGE_SIZE 10 and 30 items, 30/10+1 = 4. A partial page, such as 35 items, also
        // yields 4.
        TrialsListFragment.setPageNum(fragment, TrialsListFragment.getItems(fragment).size() / AppConstants.PAGE_SIZE + 1);
        TrialsListFragment.reloadData(fragment);
    }
}
