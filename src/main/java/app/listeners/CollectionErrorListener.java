/*
 * On a failed collection request, shows the error message as a toast, stops the refresh spinner
 * and marks the adapter's load-more as failed, so the footer shows the failed state. Items already
 * loaded stay in place.
 */
package app.listeners;

import http.ErrorCallback;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.MyCollectionFragment;

public class CollectionErrorListener implements ErrorCallback {

    public final MyCollectionFragment fragment;

    public CollectionErrorListener(MyCollectionFragment fragment) { this.fragment = fragment; }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtil.show(MyCollectionFragment.getHostActivity(fragment), errorMsg);
        MyCollectionFragment.getRefreshLayout(fragment).setRefreshing(false);
        MyCollectionFragment.getAdapter(fragment).loadMoreFail();
    }
}
