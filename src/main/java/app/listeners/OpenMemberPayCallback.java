/*
 * Payment listener for OpenMemberPayAction that reports the result through the owner's fragment.
 * Success shows a toast and calls OpenMemberFragment.loadPageFor with 2. Failure shows a toast
 * with a duration argument of 500.
 */
package app.listeners;

import android.text.TextUtils;

import com.telrizo.starlove.fragment.OpenMemberFragment;

import pay.PayCallback;
import toast.ToastUtil;

/**
 * OpenMemberFragment 支付结果统一处理回调
 */
public class OpenMemberPayCallback implements PayCallback.PayListener {
    public final OpenMemberPayAction owner;

    public OpenMemberPayCallback(OpenMemberPayAction owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        ToastUtil.showToast(OpenMemberFragment.getSuccessContext(owner.fragment), "");
        OpenMemberFragment.loadPageFor(owner.fragment, 2);
    }

    @Override
    public void onFailure(String message) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one takes the
        // fallback toast from getEmptyContext.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(OpenMemberFragment.getErrorContext(owner.fragment), message, 500);
        } else {
            ToastUtil.showToast(OpenMemberFragment.getEmptyContext(owner.fragment), "", 500);
        }
    }
}
