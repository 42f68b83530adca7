/*
 * Error callback for home-screen requests. It logs the message under the "index_response" tag and
 * shows it as a toast in the host activity; the error code is not used.
 */
package app.listeners;

import android.util.Log;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;

import http.ErrorCallback;
import toast.ToastUtil;

public class IndexErrorCallback implements ErrorCallback {

    public final IndexStarLoveFragment fragment;

    public IndexErrorCallback(IndexStarLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Log.e("index_response", errorMsg);
        ToastUtil.show(IndexStarLoveFragment.getHostActivity(fragment), errorMsg);
    }
}
