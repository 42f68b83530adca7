/*
 * Pull-to-refresh listener for the trials list. It resets to page 1, clears the held items and
 * refreshes the adapter before reloading.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.TrialsListFragment;

public class TrialsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TrialsListFragment fragment;

    public TrialsRefreshListener(TrialsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        TrialsListFragment.setPageNum(fragment,1);
        // Clearing first means a later load-more computes its page from the item count of fresh
        // data only.
        TrialsListFragment.getItems(fragment).clear();
        TrialsListFragment.getAdapter(fragment).notifyDataSetChanged();
        TrialsListFragment.reloadData(fragment);
    }
}
