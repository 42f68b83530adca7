/*
 * When the adapter asks for more rows, the next page number is derived from the count of questions
 * already loaded, stored on the fragment and requested.
 */
package app.listeners;

import com.telrizo.starlove.fragment.QuestionClassifyListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;

/**
 * 加载更多监听
 */
public class QuestionClassifyLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final QuestionClassifyListFragment fragment;

    public QuestionClassifyLoadMoreListener(QuestionClassifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // Integer division: with PAGE_SIZE 10, 30 loaded questions give page 4, and 35 also give
        // page 4.
        QuestionClassifyListFragment.setPageNum(fragment, QuestionClassifyListFragment.getQuestions(fragment).size() / AppConstants.PAGE_SIZE + 1);
        QuestionClassifyListFragment.loadPageOf(fragment, QuestionClassifyListFragment.getPageNum(fragment));
    }
}
