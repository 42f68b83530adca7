/*
 * Pull-to-refresh for the question list: resets to page 1, clears the shared question list and
 * redraws the adapter before reloading.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.QuestionClassifyListFragment;

/**
 * 刷新监听
 */
public class QuestionClassifyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final QuestionClassifyListFragment fragment;

    public QuestionClassifyRefreshListener(QuestionClassifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        QuestionClassifyListFragment.setPageNum(fragment,1);
        // Clearing first matters because the load callback appends with addAll; without it, page 1
        // would be added after the old rows.
        QuestionClassifyListFragment.getQuestions(fragment).clear();
        QuestionClassifyListFragment.getAdapter(fragment).notifyDataSetChanged();
        QuestionClassifyListFragment.loadPageOf(fragment,QuestionClassifyListFragment.getPageNum(fragment));
    }
}
