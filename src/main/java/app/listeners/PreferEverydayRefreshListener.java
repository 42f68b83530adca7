/*
 * Restarts the daily-picks list from page one when the user pulls to refresh.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.PreferEverydayFragment;

public class PreferEverydayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PreferEverydayFragment fragment;

    public PreferEverydayRefreshListener(PreferEverydayFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        // Clearing before the request empties the list at once, and the load-more page count,
        // which is based on items.size(), starts again from zero.
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        PreferEverydayFragment.loadPageFrom(fragment, 1);
    }
}
