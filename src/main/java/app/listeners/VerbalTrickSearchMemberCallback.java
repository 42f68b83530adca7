/*
 * Takes the first entry of a code-200, non-empty member list response and stores it on the
 * verbal-trick search fragment. Any other response leaves the stored member as it was.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickSearchFragment;
import com.telrizo.starlove.model.MemberListBean;

import json.GsonParser;
import http.SuccessCallback;

public class VerbalTrickSearchMemberCallback implements SuccessCallback {

    public final VerbalTrickSearchFragment f;

    public VerbalTrickSearchMemberCallback(VerbalTrickSearchFragment f){
        this.f = f;
    }

    @Override
    public void onSuccess(String data) {
        MemberListBean list = new GsonParser<MemberListBean>().parse(data, MemberListBean.class);
        if(list != null && list.code == 200){
            if(list.data != null && list.data.size() > 0) {
                VerbalTrickSearchFragment.setMemberBean(f, list.data.get(0));
            }
        }
    }
}
