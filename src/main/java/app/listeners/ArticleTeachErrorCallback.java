package app.listeners;

import com.telrizo.starlove.fragment.ArticleTeachFragment;

public class ArticleTeachErrorCallback implements HttpCallbacks.ErrorCallback {

    public final ArticleTeachFragment f;

    public ArticleTeachErrorCallback(ArticleTeachFragment f){
        this.f = f;
    }

    @Override
    public void onError(int status, String message) {
    }
}
