/*
 * Handles a failed daily-picks page request: it shows the message as a toast and ends both the
 * pull-to-refresh spinner and the load-more footer in their failure state.
 */
package app.listeners;

import http.ErrorCallback;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.PreferEverydayFragment;

public class PreferEverydayErrorCallback implements ErrorCallback {

    public final PreferEverydayFragment fragment;

    public PreferEverydayErrorCallback(PreferEverydayFragment fragment) { this.fragment = fragment; }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtil.show(PreferEverydayFragment.getHostActivity(fragment), errorMsg);
        fragment.refreshLayout.setRefreshing(false);
        fragment.adapter.loadMoreFail();
    }
}
