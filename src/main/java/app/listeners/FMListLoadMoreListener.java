/*
 * When the adapter asks for more rows, the next page number is derived from how many courses are
 * already loaded, stored on the fragment and then requested.
 */
package app.listeners;

import com.telrizo.starlove.fragment.FMListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class FMListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final FMListFragment fragment;

    public FMListLoadMoreListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // Integer division: with PAGE_SIZE 20, 40 loaded courses give page 3, and 45 also give
        // page 3.
        FMListFragment.setPage(fragment, FMListFragment.getCourses(fragment).size() / AppConstants.PAGE_SIZE + 1);
        FMListFragment.loadCourses(fragment, FMListFragment.getPage(fragment));
    }
}
