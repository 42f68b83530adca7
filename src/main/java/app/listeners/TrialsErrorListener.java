/*
 * On a failed trials request, logs the message, stops the refresh spinner and marks the adapter's
 * load-more as failed. Items already loaded stay in the list.
 */
package app.listeners;

import android.util.Log;

import http.ErrorCallback;

import com.telrizo.starlove.fragment.TrialsListFragment;

public class TrialsErrorListener implements ErrorCallback {

    public final TrialsListFragment fragment;

    public TrialsErrorListener(TrialsListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Log.e("ERROR", errorMsg);
        // The refresh layout is used here without the null check the success callback makes.
        TrialsListFragment.getRefreshLayout(fragment).setRefreshing(false);
        TrialsListFragment.getAdapter(fragment).loadMoreFail();
    }
}
