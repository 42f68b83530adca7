/*
 * Parses a response body into a BaseBean through GsonParser and reads its code only when parsing
 * succeeded; no fragment state or view is touched.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.model.BaseBean;

import json.GsonParser;
import http.SuccessCallback;

public class IndexBaseResponseCallback implements SuccessCallback {

    public final IndexFragment f;

    public IndexBaseResponseCallback(IndexFragment f){
        this.f = f;
    }

    @Override
    public void onSuccess(String data) {
        BaseBean bean = new GsonParser<BaseBean>().parse(data, BaseBean.class);
        if(bean != null){
            int code = bean.code;
        }
    }
}
