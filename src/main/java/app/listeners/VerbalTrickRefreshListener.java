/*
 * On pull to refresh, reloads the verbal-trick list from page one with the current keyword and
 * category.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.VerbalTrickListFragment;

public class VerbalTrickRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final VerbalTrickListFragment f;

    public VerbalTrickRefreshListener(VerbalTrickListFragment f) {
        this.f = f;
    }

    @Override
    public void onRefresh() {
        f.pageNum = 1;
        // Clearing before the request empties the list at once; the page-one response then clears
        // it again and rebuilds it starting with the search row.
        VerbalTrickListFragment.getItems(f).clear();
        f.adapter.notifyDataSetChanged();
        VerbalTrickListFragment.loadWordPageFor(f, 1, VerbalTrickListFragment.getWord(f), VerbalTrickListFragment.getCategoryId(f));
    }
}
