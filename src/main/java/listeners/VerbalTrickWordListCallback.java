/*
 * Parses the member list response and, on code 200 with at least one item, stores the first item
 * on the fragment as memberInfo.
 */
package listeners;

import com.telrizo.starlove.fragment.VerbalTrickFragment;
import com.telrizo.starlove.model.GenericsBaseBean;
import com.telrizo.starlove.model.MemberListBean;

import http.SuccessCallback;
import json.GsonParser;

/**
 * VerbalTrickFragment 永久搜索权限商品回调：取第一项作为会员信息
 */
public class VerbalTrickWordListCallback implements SuccessCallback {

    public final VerbalTrickFragment fragment;

    public VerbalTrickWordListCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        GsonParser<MemberListBean> parser = new GsonParser<>();
        // The result is held as a GenericsBaseBean, so data is read through that base type and the
        // first item is cast back to MemberListBean.
        GenericsBaseBean base = parser.parse(info, MemberListBean.class);
        // A null bean, another code, or an empty list leaves memberInfo at its previous value.
        if (base != null) {
            if (base.code == 200) {
                if (base.data != null && base.data.size() > 0) {
                    fragment.memberInfo = (MemberListBean) base.data.get(0);
                }
            }
        }
    }
}
