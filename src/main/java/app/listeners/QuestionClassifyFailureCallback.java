package app.listeners;

import app.util.HttpCallbacks;

import com.telrizo.starlove.fragment.QuestionClassifyListFragment;

/**
 * 失败回调监听
 */
public class QuestionClassifyFailureCallback implements HttpCallbacks.ActionCallback {
    public final QuestionClassifyListFragment fragment;

    public QuestionClassifyFailureCallback(QuestionClassifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {

    }
}
