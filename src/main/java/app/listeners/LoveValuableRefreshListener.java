/*
 * Restarts the love-valuable list from page 1. The page number is reset and the items are cleared
 * before page 1 is requested.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.LoveValuableFragment;

public class LoveValuableRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final LoveValuableFragment f;

    public LoveValuableRefreshListener(LoveValuableFragment f){
        this.f = f;
    }

    @Override
    public void onRefresh() {
        LoveValuableFragment.setPageNum(f, 1);
        LoveValuableFragment.getItems(f).clear();
        // Redraws the emptied list at once rather than waiting for the reload.
        LoveValuableFragment.getAdapter(f).notifyDataSetChanged();
        LoveValuableFragment.loadPageFrom(f, LoveValuableFragment.getPageNum(f));
    }
}
