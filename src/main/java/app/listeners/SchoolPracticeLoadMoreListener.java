/*
 * Requests the next school-practice page, computed from the number of loaded items. The number is
 * stored on the fragment before the request reads it back.
 */
package app.listeners;

import com.telrizo.starlove.fragment.SchoolPracticeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

public class SchoolPracticeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final SchoolPracticeFragment f;

    public SchoolPracticeLoadMoreListener(SchoolPracticeFragment f){
        this.f = f;
    }

    @Override
    public void onLoadMoreRequested() {

        // Example with a page size of 10: 30 items give 30/10+1 = 4.
        SchoolPracticeFragment.setPageNum(f, SchoolPracticeFragment.getItems(f).size() / AppConstants.PAGE_SIZE + 1);
        SchoolPracticeFragment.requestPage(f, SchoolPracticeFragment.getPageNum(f));
    }
}
