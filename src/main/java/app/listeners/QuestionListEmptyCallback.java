/*
 * Action callback bound to a question-list fragment; its onAction contains no statements, so
 * running it changes nothing.
 */
package app.listeners;

import com.telrizo.starlove.fragment.QuestionListFragment;

import http.ActionCallback;

public class QuestionListEmptyCallback implements ActionCallback{
    private final QuestionListFragment fragment;

    public QuestionListEmptyCallback(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {

    }
}
