/*
 * Works out the next daily-picks page from the number of items already loaded and asks the
 * fragment to load it.
 */
package app.listeners;

import com.telrizo.starlove.fragment.PreferEverydayFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class PreferEverydayLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final PreferEverydayFragment fragment;

    public PreferEverydayLoadMoreListener(PreferEverydayFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMoreRequested() {
        // With PAGE_SIZE 10 and 20 items, 20 / 10 + 1 gives page 3. A partly filled last page, say
        // 25 items, also gives 3 because of integer division.
        fragment.pageNum = fragment.items.size() / AppConstants.PAGE_SIZE + 1;
        PreferEverydayFragment.loadPageFrom(fragment, fragment.pageNum);
    }
}
