/*
 * Reports the result of an activation request with a toast. It shows a success message on code
 * 200, the server's message for any other code, and nothing when the response cannot be parsed.
 */
package app.listeners;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.IndexNewFragment;
import com.telrizo.starlove.model.BaseBean;

public class IndexActivateCallback implements SuccessCallback {

    public final IndexNewFragment fragment;

    public IndexActivateCallback(IndexNewFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        GsonParser<BaseBean> parser = new GsonParser<>();
        BaseBean baseBean = parser.parse(result, BaseBean.class);
        if (baseBean != null && baseBean.code == 200) {
            // The success and failure branches get the activity through two different fragment
            // accessors, getActivityS and getActivityT.
            ToastUtil.show(IndexNewFragment.getActivityS(fragment), "激活成功");
        } else if (baseBean != null) {
            ToastUtil.show(IndexNewFragment.getActivityT(fragment), baseBean.message);
        }
    }
}
