/*
 * Handles the member-list response for the ranking screen. If the parsed bean has code 200 and a
 * non-empty data list, its first entry is stored on the ranking screen through setMember;
 * otherwise nothing changes and no message is shown.
 */
package app.listeners;

import json.GsonParser;
import http.SuccessCallback;

import com.telrizo.starlove.fragment.VerbalTrickRankingList;
import com.telrizo.starlove.model.MemberListBean;

public class MemberListCallback implements SuccessCallback {
    public final VerbalTrickRankingList rankingList;

    public MemberListCallback(VerbalTrickRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void onSuccess(String response) {
        MemberListBean memberListBean = (MemberListBean) new GsonParser().parse(response,MemberListBean.class);
        if(memberListBean!=null&&memberListBean.code==200&&memberListBean.data!=null&&memberListBean.data.size()>0){
            VerbalTrickRankingList.setMember(rankingList, (MemberListBean) memberListBean.data.get(0));
        }
    }
}
