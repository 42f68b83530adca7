/*
 * Parses a member list response and, on code 200 with a non-empty data list, stores the first
 * element on the fragment as its member list. Any other outcome leaves the fragment unchanged.
 */
package app.listeners;

import http.SuccessCallback;
import json.GsonParser;

import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.model.MemberListBean;

public class IndexMemberCallback implements SuccessCallback {

    public final IndexFragment fragment;

    public IndexMemberCallback(IndexFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        GsonParser<MemberListBean> parser = new GsonParser<>();
        MemberListBean bean = parser.parse(result, MemberListBean.class);
        if (bean != null && bean.code == 200) {
            if (bean.data != null && bean.data.size() > 0) {
                // Only the first entry is kept, and it is cast to MemberListBean, so the list's
                // elements must be of that type.
                IndexFragment.setMemberList(fragment ,(MemberListBean) bean.data.get(0));
            }
        }
    }
}
