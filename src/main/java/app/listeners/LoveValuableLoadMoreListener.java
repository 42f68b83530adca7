/*
 * Requests the next page of the love-valuable list, deriving the page number from how many items
 * are already loaded.
 */
package app.listeners;

import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class LoveValuableLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final LoveValuableFragment f;

    public LoveValuableLoadMoreListener(LoveValuableFragment f){
        this.f = f;
    }

    @Override
    public void onLoadMoreRequested() {
        // This uses integer division: with a page size of 10, both 20 and 25 loaded items give
        // page 3.
        LoveValuableFragment.setPageNum(f, LoveValuableFragment.getItems(f).size() / AppConstants.PAGE_SIZE + 1);
        LoveValuableFragment.loadPageFrom(f, LoveValuableFragment.getPageNum(f));
    }
}
