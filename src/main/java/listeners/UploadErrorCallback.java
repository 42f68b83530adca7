/*
 * Shows the server's error message as a toast when the photo upload fails; the error code is
 * ignored.
 */
package listeners;

import com.telrizo.starlove.fragment.WebViewFragment;

import http.ErrorCallback;
import toast.ToastUtil;

/**
 * WebViewFragment 照片上传失败
 */
public class UploadErrorCallback implements ErrorCallback {
    public final WebViewFragment fragment;

    public UploadErrorCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The toast uses the fragment's current activity as its context.
        ToastUtil.show(fragment.getActivity(), errorMsg);
    }
}
