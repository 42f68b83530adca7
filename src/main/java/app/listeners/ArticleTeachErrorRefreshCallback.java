/*
 * Error callback for the article-teaching list. It ignores the code and message and asks the
 * adapter to redraw the whole list from its current data.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;

import http.ErrorCallback;

public class ArticleTeachErrorRefreshCallback implements ErrorCallback {
    private final ArticleTeachCourseFragment fragment;

    public ArticleTeachErrorRefreshCallback(ArticleTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String error) {
        fragment.adapter.notifyDataSetChanged();
    }
}
