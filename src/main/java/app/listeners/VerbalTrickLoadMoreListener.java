/*
 * When the list reaches its end, requests the page after the fragment's current one with the same
 * keyword and category.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VerbalTrickLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final VerbalTrickListFragment f;

    public VerbalTrickLoadMoreListener(VerbalTrickListFragment f) {
        this.f = f;
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum advances only when a page arrives, so after page 2 loads this asks for 3, and
        // after a failed request for 3 it asks for 3 again.
        VerbalTrickListFragment.loadWordPageFor(f, f.pageNum + 1, VerbalTrickListFragment.getWord(f), VerbalTrickListFragment.getCategoryId(f));
    }
}
