/*
 * Handles an activation-code response by parsing it with Gson into a DataStringBean and branching
 * on its code field.
 */
package app.listeners;

import android.os.Bundle;

import json.GsonParser;
import http.SuccessCallback;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.ActivationCodeFragment;
import com.telrizo.starlove.model.DataStringBean;

public class ActivationCodeSuccessCallback implements SuccessCallback {
    public final ActivationCodeFragment fragment;

    public ActivationCodeSuccessCallback(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean dataBean = (DataStringBean) new GsonParser().parse(response,DataStringBean.class);
        // Only code 200 counts as activated: the fragment reports result 200 with no data bundle
        // to whoever opened it, then pops itself.
        if(dataBean!=null&&dataBean.code==200){
            ToastUtil.show(ActivationCodeFragment.getAttachedActivity(fragment),"激活成功！");
            fragment.setFragmentResult(200,(Bundle) null);
            fragment.pop();
        }else if(dataBean!=null){
            ToastUtil.show(ActivationCodeFragment.getSupportHost(fragment),dataBean.message);
        }
    }
}
