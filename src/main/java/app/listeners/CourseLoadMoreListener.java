/*
 * Load-more listener for the course list. It derives the next page number from how many courses
 * are already held, then asks the fragment to load that page.
 */
package app.listeners;

import com.telrizo.starlove.fragment.MyCouserListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class CourseLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MyCouserListFragment fragment;

    public CourseLoadMoreListener(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // Integer division gives the page. With PAGE_SIZE 10 and 20 courses held, 20/10+1 = 3.
        // With 25 held it is still 3, so the partly filled page is requested again.
        MyCouserListFragment.setPageNum(fragment, MyCouserListFragment.getCourses(fragment).size() / AppConstants.PAGE_SIZE + 1);
        MyCouserListFragment.loadPageFor(fragment, MyCouserListFragment.getPageNum(fragment));
    }
}
