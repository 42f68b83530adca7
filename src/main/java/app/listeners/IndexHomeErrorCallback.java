/*
 * Handles a failed home request by logging the message under the index_response tag and showing it
 * as a toast on the host activity; status is not used.
 */
package app.listeners;

import android.util.Log;

import com.telrizo.starlove.fragment.IndexFragment;

import toast.ToastUtil;
import http.ErrorCallback;

public class IndexHomeErrorCallback implements ErrorCallback {

    public final IndexFragment f;

    public IndexHomeErrorCallback(IndexFragment f){
        this.f = f;
    }

    @Override
    public void onError(int status, String message) {
        Log.e("index_response", message);
        ToastUtil.show(IndexFragment.getHostActivity(f), message);
    }
}
