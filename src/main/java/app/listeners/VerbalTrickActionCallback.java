/*
 * Reports the outcome of a VerbalTrick action request after parsing it into BaseBean. Code 200
 * shows a toast through getTopActivity. Any other code shows the server message through
 * getLastActivity. A null parse shows nothing.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickFragment;
import com.telrizo.starlove.model.BaseBean;

import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

/**
 * VerbalTrickFragment 操作结果回调
 */
public class VerbalTrickActionCallback implements SuccessCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickActionCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String date) {
        GsonParser<BaseBean> gsonParser = new GsonParser<>();
        BaseBean baseBean = gsonParser.parse(date, BaseBean.class);
        if (baseBean != null) {
            if (baseBean.code == 200) {
                ToastUtil.showToast(VerbalTrickFragment.getTopActivity(fragment), "");
            } else {
                ToastUtil.showToast(VerbalTrickFragment.getLastActivity(fragment), baseBean.message);
            }
        }
    }
}
