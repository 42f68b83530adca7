package app.listeners;

import app.parser.GsonParser;
import app.util.HttpCallbacks;

import com.telrizo.starlove.fragment.VerbalTrickRankingList;
import com.telrizo.starlove.model.MemberListBean;

public class MemberListCallback implements HttpCallbacks.SuccessCallback {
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
