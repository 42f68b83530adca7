/*
 * On a failed show-group request, shows the error message as a toast and marks the adapter's
 * load-more as failed; status is ignored.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ShowGroupContentFragment;
import http.ErrorCallback;
import toast.ToastUtil;

public class ShowGroupErrorCallback implements ErrorCallback {

    public final ShowGroupContentFragment f;

    public ShowGroupErrorCallback(ShowGroupContentFragment f){
        this.f = f;
    }

    @Override
    public void onError(int status, String message) {
        ToastUtil.show(ShowGroupContentFragment.getHostActivity(f), message);
        ShowGroupContentFragment.getAdapter(f).loadMoreFail();
    }
}
