/*
 * Handles a failed list request: it shows the message as a toast, stops the refresh spinner and
 * puts the load-more footer in its failure state. The fragment's page counter is left alone, so
 * the next load more asks for the same page again.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickListFragment;

import http.ErrorCallback;
import toast.ToastUtil;

/**
 * VerbalTrickListFragment 话术分页请求失败回调
 */
public class VerbalTrickListErrorCallback implements ErrorCallback {
    public final VerbalTrickListFragment fragment;

    public VerbalTrickListErrorCallback(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show(VerbalTrickListFragment.getHostActivity(fragment), message);
        fragment.refreshLayout.setRefreshing(false);
        fragment.adapter.loadMoreFail();
    }
}
