/*
 * Asks for the next show-group page. pageNum is written directly on the fragment from the loaded
 * item count, then requestContent is called.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ShowGroupContentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class ShowGroupLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final ShowGroupContentFragment f;

    public ShowGroupLoadMoreListener(ShowGroupContentFragment f){
        this.f = f;
    }

    @Override
    public void onLoadMoreRequested() {
        // ShowGroupResponseCallback later reads this number to choose between setNewData and
        // notify.
        f.pageNum = ShowGroupContentFragment.getItems(f).size() / AppConstants.PAGE_SIZE + 1;
        f.requestContent();
    }
}
