/*
 * Requests the next page of the course list when the adapter asks for more. The page number is
 * derived from how many courses are already held.
 */
package listeners;

import com.telrizo.starlove.fragment.CouserListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

/**
 * CouserListFragment 加载下一页
 */
public class CouserListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final CouserListFragment fragment;

    public CouserListLoadMoreListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // This uses integer division. With a page size of 10, 20 held courses give 20/10+1 = 3,
        // while 15 held give 1+1 = 2, so a short page is requested again.
        fragment.pageNum = fragment.courses.size() / AppConstants.PAGE_SIZE + 1;
        CouserListFragment.loadPageFor(fragment, fragment.pageNum);
    }
}
