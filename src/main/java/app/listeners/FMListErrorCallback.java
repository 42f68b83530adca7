/*
 * On a course-list request error, toasts the message, stops the pull-to-refresh spinner and marks
 * the adapter's pending load-more as failed, so neither indicator is left spinning.
 */
package app.listeners;

import http.ErrorCallback;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.FMListFragment;

public class FMListErrorCallback implements ErrorCallback {
    public final FMListFragment fragment;

    public FMListErrorCallback(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtil.show(FMListFragment.getHostActivity(fragment), errorMsg);
        FMListFragment.getRefreshLayout(fragment).setRefreshing(false);
        FMListFragment.getAdapter(fragment).loadMoreFail();
    }
}
