/*
 * Success callback for liking the question at a list position fixed when the callback was created.
 */
package app.listeners;

import json.GsonParser;
import http.SuccessCallback;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.QuestionClassifyListFragment;
import com.telrizo.starlove.model.DataStringBean;

/**
 * 点赞成功回调监听
 */
public class QuestionLikeCallback implements SuccessCallback {
    public final QuestionClassifyListFragment fragment;
    public final int position;

    public QuestionLikeCallback(QuestionClassifyListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean simpleBean = (DataStringBean) new GsonParser().parse(response, DataStringBean.class);
        // On code 200, the question at that position is marked liked (likeStatus 1) and its count
        // is raised by one, so 4 becomes 5. Only that row is then rebound, which needs the list to
        // be unchanged since the request was sent.
        if (null!=simpleBean&&simpleBean.code==200){
            QuestionClassifyListFragment.getQuestions(fragment).get(position).likeStatus = 1;
            QuestionClassifyListFragment.getQuestions(fragment).get(position).likeCount ++;
            QuestionClassifyListFragment.getAdapter(fragment).notifyItemChanged(position);
        }else if (simpleBean!=null){
            ToastUtil.show(QuestionClassifyListFragment.getHostActivity(fragment),simpleBean.message);
        }
    }
}
