/*
 * On a failed question-list request, stops the pull-to-refresh spinner and marks the adapter's
 * load-more as failed, so neither indicator is left running.
 */
package app.listeners;

import http.ActionCallback;

import com.telrizo.starlove.fragment.QuestionClassifyListFragment;

/**
 * 失败回调监听
 */
public class QuestionClassifyFailureCallback implements ActionCallback {
    public final QuestionClassifyListFragment fragment;

    public QuestionClassifyFailureCallback(QuestionClassifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        QuestionClassifyListFragment.getRefreshLayout(fragment).setRefreshing(false);
        QuestionClassifyListFragment.getAdapter(fragment).loadMoreFail();
    }
}
