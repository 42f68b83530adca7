/*
 * Appends the comments from a question-detail reply to the WebViewFragment's comment list; there
 * is no favourite step here.
 */
package app.listeners;

import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.ArticleDetailBean;

import http.SuccessCallback;
import json.GsonParser;

/**
 * WebViewFragment 问答详情（youaskianswer/detail）回调：取评论（问答没有收藏）
 */
public class WebViewQuestionCallback implements SuccessCallback {
    public final WebViewFragment fragment;

    public WebViewQuestionCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        ArticleDetailBean bean = new GsonParser<ArticleDetailBean>().parse(result, ArticleDetailBean.class);
        // Error codes, null parses and a missing comment list leave the list unchanged; nothing
        // clears it first, so repeated replies add up.
        if (bean != null && bean.code == 200 && bean.comments != null) {
            WebViewFragment.getComments(fragment).addAll(bean.comments);
        }
    }
}
