/*
 * Stores the first member product of the response in fragment.memberInfo, which
 * VerbalTrickPayCallback2 later reads to open payment.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.telrizo.starlove.model.GenericsBaseBean;
import com.telrizo.starlove.model.MemberListBean;

import http.SuccessCallback;
import json.GsonParser;

public class VerbalTrickMemberCallback implements SuccessCallback {

    public final VerbalTrickListFragment fragment;

    public VerbalTrickMemberCallback(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        GsonParser<MemberListBean> parser = new GsonParser<>();
        // Parsed with MemberListBean as the target type but held as GenericsBaseBean, so the
        // element needs a cast below.
        GenericsBaseBean base = parser.parse(info, MemberListBean.class);
        if (base != null) {
            if (base.code == 200) {
                // An error code, unparseable or empty reply leaves the previous memberInfo
                // untouched.
                if (base.data != null && base.data.size() > 0) {
                    fragment.memberInfo = (MemberListBean) base.data.get(0);
                }
            }
        }
    }
}
