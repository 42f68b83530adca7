/*
 * Success callback for the member list request. On code 200 with a non-empty list it hands the
 * first entry to the fragment as its member info; in every other case the fragment's member info
 * is left untouched.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;
import com.telrizo.starlove.model.GenericsBaseBean;
import com.telrizo.starlove.model.MemberListBean;

import http.SuccessCallback;
import json.GsonParser;

public class VerbalTrickHomeMemberCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeMemberCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        GsonParser<MemberListBean> parser = new GsonParser<>();
        GenericsBaseBean base = parser.parse(info, MemberListBean.class);
        if (base != null) {
            if (base.code == 200) {
                if (base.data != null && base.data.size() > 0) {
                    // Only element 0 is used and further entries are ignored. The cast is needed
                    // because base is typed as GenericsBaseBean.
                    VerbalTrickHomeFragment.setMemberInfo(fragment, (MemberListBean) base.data.get(0));
                }
            }
        }

    }
}
