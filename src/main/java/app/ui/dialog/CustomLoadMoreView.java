/*
 * Supplies the load-more footer layout, plus the ids of its loading, load-failed and load-ended
 * views, to the BaseQuickAdapter load-more mechanism, which switches between those views.
 */
package app.ui.dialog;

import com.telrizo.starlove.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview_loadmore;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
