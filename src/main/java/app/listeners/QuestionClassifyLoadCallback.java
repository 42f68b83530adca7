/*
 * Success callback for one page of classified questions. It stops the refresh spinner, parses the
 * response into a MyQuestionBean, appends the page's items to the fragment's shared question list
 * and then tells the adapter whether more pages remain. The page number captured at construction
 * decides how the adapter is updated.
 */
package app.listeners;

import json.GsonParser;
import http.SuccessCallback;
import config.AppConstants;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.QuestionClassifyListFragment;
import com.telrizo.starlove.model.MyQuestionBean;

/**
 * 加载回调监听
 */
public class QuestionClassifyLoadCallback implements SuccessCallback {
    public final QuestionClassifyListFragment fragment;
    public final int page;

    public QuestionClassifyLoadCallback(QuestionClassifyListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        // The spinner is stopped before parsing, so it stops however the response turns out; the
        // null check covers a missing refresh layout.
        if(QuestionClassifyListFragment.getRefreshLayout(fragment)!=null){
            QuestionClassifyListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        MyQuestionBean myQuestionBean =  (MyQuestionBean) new GsonParser().parse(response, MyQuestionBean.class);
        if(myQuestionBean!=null&&myQuestionBean.code==200){
            QuestionClassifyListFragment.getQuestions(fragment).addAll(myQuestionBean.data);
            // Page 1 gives the whole list to the adapter through setNewData; later pages only
            // notify that the data changed.
            if(page == 1){
                QuestionClassifyListFragment.getAdapter(fragment).setNewData(QuestionClassifyListFragment.getQuestions(fragment));
            }else {
                QuestionClassifyListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A short page ends paging: if PAGE_SIZE were 10, a page of 3 calls loadMoreEnd, while
            // a full page of 10 after page 1 calls loadMoreComplete.
            if(myQuestionBean.data.size()< AppConstants.PAGE_SIZE){
                QuestionClassifyListFragment.getAdapter(fragment).loadMoreEnd();
            }else {
                if(page>1){
                    QuestionClassifyListFragment.getAdapter(fragment).loadMoreComplete();
                }
            }
        }else {
            // A non-200 code toasts the server message, a null bean toasts nothing, and both mark
            // the load-more as failed.
            if(myQuestionBean!=null){
                ToastUtil.show(QuestionClassifyListFragment.getHostActivity(fragment),myQuestionBean.message);
            }
            QuestionClassifyListFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
