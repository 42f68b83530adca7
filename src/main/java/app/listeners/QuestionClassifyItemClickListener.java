/*
 * Opens the tapped question's detail page through AppUtils.openWebViewWithLogin, building the URL
 * from BASE_URL plus the question id and passing on the question's membersCanWatch flag.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.QuestionClassifyListFragment;
import com.telrizo.starlove.model.MyQuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.AppUtils;
import config.AppConstants;

/**
 * 问题点击：打开问答详情（会员可看的问题需登录会员）
 */
public class QuestionClassifyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final QuestionClassifyListFragment fragment;

    public QuestionClassifyItemClickListener(QuestionClassifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes getQuestions directly, so the adapter must show that same
        // list without offset.
        MyQuestionBean question = QuestionClassifyListFragment.getQuestions(fragment).get(position);
        // Example: id 42 gives BASE_URL followed by api/youaskianswer/detailPage?id=42.
        String url = AppConstants.BASE_URL + "api/youaskianswer/detailPage?id=" + question.id;
        AppUtils.openWebViewWithLogin(QuestionClassifyListFragment.getHostActivityF(fragment), question.id, url, "问答详情", 3, question.membersCanWatch);
    }
}
