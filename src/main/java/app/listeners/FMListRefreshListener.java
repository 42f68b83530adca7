/*
 * Pull-to-refresh for the course list: resets to page 1, empties the shared course list and
 * redraws the adapter before loading, so the page-1 result appends onto an empty list instead of
 * onto old rows.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.FMListFragment;

public class FMListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FMListFragment fragment;

    public FMListRefreshListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FMListFragment.setPage(fragment,1);
        FMListFragment.getCourses(fragment).clear();
        FMListFragment.getAdapter(fragment).notifyDataSetChanged();
        FMListFragment.loadCourses(fragment,FMListFragment.getPage(fragment));
    }
}
