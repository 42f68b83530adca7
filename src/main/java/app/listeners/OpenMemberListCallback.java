/*
 * Loads the membership options after a successful request. On code 200 it replaces the fragment's
 * member list with the server's list and preselects the first option by copying its id, price and
 * content into the fragment. It then refreshes the adapter's selection and redraws.
 */
package app.listeners;

import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.model.MemberListBean;

import json.GsonParser;
import http.SuccessCallback;

/**
 * OpenMemberFragment 会员列表加载成功回调
 */
public class OpenMemberListCallback implements SuccessCallback {
    public final OpenMemberFragment fragment;

    public OpenMemberListCallback(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String date) {
        GsonParser<MemberListBean> gsonParser = new GsonParser<>();
        MemberListBean memberListBean = gsonParser.parse(date, MemberListBean.class);
        if (memberListBean != null) {
            if (memberListBean.code == 200) {
                // Removing the list's own contents empties it, so a reload replaces the options
                // instead of adding to them.
                OpenMemberFragment.getMembers(fragment).removeAll(OpenMemberFragment.getMembers(fragment));
                OpenMemberFragment.getMembers(fragment).addAll(memberListBean.data);
                // An empty server list skips the preselection, which leaves the previous id and
                // price in the fragment.
                if (OpenMemberFragment.getMembers(fragment).size() > 0) {
                    OpenMemberFragment.setMemberId(fragment, OpenMemberFragment.getMembers(fragment).get(0).id);
                    OpenMemberFragment.setPrice(fragment, OpenMemberFragment.getMembers(fragment).get(0).price);
                    OpenMemberFragment.getContentView(fragment).setText(OpenMemberFragment.getMemberAdapter(fragment).getData().get(0).content);
                }
                // The selection refresh runs before the redraw, so the redrawn rows show the new
                // selection state.
                OpenMemberFragment.getMemberAdapter(fragment).refreshSelection();
                OpenMemberFragment.getMemberAdapter(fragment).notifyDataSetChanged();
            }
        }
    }
}
