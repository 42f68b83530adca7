/*
 * Handles a failed love-valuable load. It shows the error text as a toast, stops the refresh
 * spinner and marks the adapter's load-more as failed. The refresh layout is used without a null
 * check, so it must exist.
 */
package app.listeners;

import com.telrizo.starlove.fragment.LoveValuableFragment;

import toast.ToastUtil;
import http.ErrorCallback;

public class LoveValuableErrorCallback implements ErrorCallback{
    private final LoveValuableFragment fragment;

    public LoveValuableErrorCallback(LoveValuableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String error) {
        ToastUtil.show(LoveValuableFragment.getHostActivity(fragment), error);
        LoveValuableFragment.getRefreshLayout(fragment).setRefreshing(false);
        LoveValuableFragment.getAdapter(fragment).loadMoreFail();
    }
}
