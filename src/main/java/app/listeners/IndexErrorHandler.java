/*
 * Error callback for the home page request. It logs the error message under the index_response tag
 * and shows it as a toast; the error code is not used.
 */
package app.listeners;

import android.util.Log;

import http.ErrorCallback;
import toast.ToastUtil;
import com.telrizo.starlove.fragment.IndexNewFragment;

public class IndexErrorHandler implements ErrorCallback {
    public final IndexNewFragment fragment;

    public IndexErrorHandler(IndexNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String message) {
        Log.e("index_response",message);
        ToastUtil.show(IndexNewFragment.getHostActivity(fragment), message);
    }
}
