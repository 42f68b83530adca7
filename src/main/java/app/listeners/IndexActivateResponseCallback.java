/*
 * Reports the result of an activation request. A code-200 response shows a success toast, any
 * other parsed code shows the server's message, and an unparsable body shows nothing.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.model.BaseBean;

import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

public class IndexActivateResponseCallback implements SuccessCallback {

    public final IndexFragment f;

    public IndexActivateResponseCallback(IndexFragment f){
        this.f = f;
    }

    @Override
    public void onSuccess(String data) {
        BaseBean bean = new GsonParser<BaseBean>().parse(data, BaseBean.class);
        if(bean != null && bean.code == 200){
            ToastUtil.show(IndexFragment.getActivateSuccessContext(f), "激活成功");
        } else if (bean != null) {
            // The failure toast uses a different context getter from the success toast.
            ToastUtil.show(IndexFragment.getActivateFailContext(f), bean.message);
        }
    }
}
