/*
 * Handles a failed school-practice load. It toasts the error text, stops the refresh spinner and
 * marks load-more as failed on the adapter. The refresh layout is used without a null check, so it
 * must exist.
 */
package app.listeners;

import com.telrizo.starlove.fragment.SchoolPracticeFragment;

import http.ErrorCallback;
import toast.ToastUtil;

public class SchoolPracticeIgnoreErrorCallback implements ErrorCallback{
    private final SchoolPracticeFragment fragment;

    public SchoolPracticeIgnoreErrorCallback(SchoolPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String error) {
        ToastUtil.show(SchoolPracticeFragment.getHostActivity(fragment), error);
        SchoolPracticeFragment.getRefreshLayout(fragment).setRefreshing(false);
        SchoolPracticeFragment.getAdapter(fragment).loadMoreFail();
    }
}
