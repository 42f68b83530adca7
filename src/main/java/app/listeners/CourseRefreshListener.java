/*
 * Pull-to-refresh listener for the course list. It resets paging to page 1, empties the held
 * courses and reloads from the first page.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.MyCouserListFragment;

public class CourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyCouserListFragment fragment;

    public  CourseRefreshListener(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MyCouserListFragment.setPageNum(fragment,1);
        // The list is cleared and the adapter notified before loading, so no stale rows are shown
        // and the page 1 reply is appended to an empty list.
        MyCouserListFragment.getCourses(fragment).clear();
        MyCouserListFragment.getAdapter(fragment).notifyDataSetChanged();
        MyCouserListFragment.loadPageFor(fragment,MyCouserListFragment.getPageNum(fragment));
    }
}
