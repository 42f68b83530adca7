/*
 * Pull-to-refresh reloads the whole FM home; FMHomeCallback then stops the spinner and rebuilds
 * every row.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.FMHomeFragment;

/**
 * FMHomeFragment 下拉刷新：重新加载 FM 首页
 */
public class FMHomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FMHomeFragment fragment;

    public FMHomeRefreshListener(FMHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FMHomeFragment.loadHomeIndex(fragment);
    }
}
