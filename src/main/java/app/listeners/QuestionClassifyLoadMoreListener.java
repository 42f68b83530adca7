package app.listeners;

import com.telrizo.starlove.fragment.QuestionClassifyListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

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
        QuestionClassifyListFragment.getAndIncrementPageNum(fragment);
        QuestionClassifyListFragment.loadPageOf(fragment, QuestionClassifyListFragment.getPageNum(fragment));
    }
}
