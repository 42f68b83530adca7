/*
 * Error callback bound to the article-teaching fragment; its onError takes no action for any
 * status or message.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ArticleTeachFragment;
import http.ErrorCallback;

public class ArticleTeachErrorCallback implements ErrorCallback {

    public final ArticleTeachFragment f;

    public ArticleTeachErrorCallback(ArticleTeachFragment f){
        this.f = f;
    }

    @Override
    public void onError(int status, String message) {
    }
}
