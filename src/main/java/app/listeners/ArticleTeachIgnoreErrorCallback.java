/*
 * Error callback bound to the article-teaching fragment whose onError has no statements, so a
 * failed request leaves the list untouched.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;

import http.ErrorCallback;

public class ArticleTeachIgnoreErrorCallback implements ErrorCallback{
    private final ArticleTeachCourseFragment fragment;

    public ArticleTeachIgnoreErrorCallback(ArticleTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String error) {
    }
}
