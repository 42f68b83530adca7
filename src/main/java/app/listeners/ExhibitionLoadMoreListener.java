/*
 * Requests the next exhibition page when the adapter's load-more footer is reached, deriving the
 * page from how many items are already held and choosing the loader by page type.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class ExhibitionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final ExhibitionFragment exhibitionFragment;

    public ExhibitionLoadMoreListener(ExhibitionFragment exhibitionFragment) {
        this.exhibitionFragment = exhibitionFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // Integer division: with a PAGE_SIZE of 10, 20 held items give page 3, and 25 items also
        // give page 3.
        ExhibitionFragment.setPage(exhibitionFragment, ExhibitionFragment.getBeans(exhibitionFragment).size() / AppConstants.PAGE_SIZE + 1);
        // Page types other than 1 and 2 request nothing.
        if (ExhibitionFragment.getPageType(exhibitionFragment) == 1) {
            ExhibitionFragment.loadSurfaceList(exhibitionFragment, ExhibitionFragment.getPage(exhibitionFragment));
        } else if (ExhibitionFragment.getPageType(exhibitionFragment) == 2) {
            ExhibitionFragment.loadWallpapers(exhibitionFragment, ExhibitionFragment.getPage(exhibitionFragment));
        }
    }
}
