/*
 * On pull-to-refresh, empties the course list and reloads it from page 1.
 */
package listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.CouserListFragment;

/**
 * CouserListFragment 下拉刷新：从第一页重新加载
 */
public class CouserListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CouserListFragment fragment;

    public CouserListRefreshListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        // The list is cleared and the adapter notified before the request, so the adapter never
        // draws rows the emptied list no longer holds.
        fragment.courses.clear();
        fragment.adapter.notifyDataSetChanged();
        CouserListFragment.loadPageFor(fragment, fragment.pageNum);
    }
}
