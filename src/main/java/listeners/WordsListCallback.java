/*
 * Passes the first member list item to IndexStarLoveFragment.setMemberList when the response has
 * code 200 and a non-empty data list.
 */
package listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.model.MemberListBean;

import http.SuccessCallback;
import json.GsonParser;

/**
 * IndexStarLoveFragment 永久搜索权限商品（rights/words/list）回调：取第一项
 */
public class WordsListCallback implements SuccessCallback {

    public final IndexStarLoveFragment fragment;

    public WordsListCallback(IndexStarLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        MemberListBean bean = new GsonParser<MemberListBean>().parse(info, MemberListBean.class);
        // A null bean, another code, or null or empty data each skip the call, leaving the earlier
        // member list in place.
        if (bean != null && bean.code == 200 && bean.data != null && bean.data.size() > 0) {
            IndexStarLoveFragment.setMemberList(fragment, bean.data.get(0));
        }
    }
}
