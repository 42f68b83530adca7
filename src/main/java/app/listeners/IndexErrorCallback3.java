package app.listeners;

import android.util.Log;

import com.telrizo.starlove.fragment.IndexFragment;

import app.toast.ToastUtil;

public class IndexErrorCallback3 implements HttpCallbacks.ErrorCallback {

    public final IndexFragment f;

    public IndexErrorCallback3(IndexFragment f){
        this.f = f;
    }

    @Override
    public void onError(int status, String message) {
        Log.e("index_response", message);
        ToastUtil.show(IndexFragment.getErrorContext(f), message);
    }
}
