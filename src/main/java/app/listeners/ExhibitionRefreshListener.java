/*
 * Restarts the exhibition list from page 1 on pull-to-refresh, using the surface list loader for
 * page type 1 and the wallpaper loader otherwise.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.ExhibitionFragment;

public class ExhibitionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ExhibitionFragment exhibitionFragment;

    public ExhibitionRefreshListener(ExhibitionFragment exhibitionFragment) { this.exhibitionFragment = exhibitionFragment; }

    @Override
    public void onRefresh() {
        if (ExhibitionFragment.getPageType(exhibitionFragment) == 1) {
            ExhibitionFragment.setPage(exhibitionFragment, 1);
            // Clearing and notifying before the request empties the visible list at once, so page
            // 1 is added to an empty list.
            ExhibitionFragment.getBeans(exhibitionFragment).clear();
            ExhibitionFragment.getAdapter(exhibitionFragment).notifyDataSetChanged();
            ExhibitionFragment.loadSurfaceList(exhibitionFragment, ExhibitionFragment.getPage(exhibitionFragment));
        } else {
            ExhibitionFragment.setPage(exhibitionFragment, 1);
            ExhibitionFragment.getBeans(exhibitionFragment).clear();
            ExhibitionFragment.getAdapter(exhibitionFragment).notifyDataSetChanged();
            ExhibitionFragment.loadWallpapers(exhibitionFragment, ExhibitionFragment.getPage(exhibitionFragment));
        }
    }
}
