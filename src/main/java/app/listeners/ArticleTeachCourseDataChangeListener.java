package app.listeners;

import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;

public class ArticleTeachCourseDataChangeListener implements HttpCallbacks.ActionCallback {

    public final ArticleTeachCourseFragment f;

    public ArticleTeachCourseDataChangeListener(ArticleTeachCourseFragment f){
        this.f = f;
    }

    @Override
    public void onFinish() {
        f.adapter.notifyDataSetChanged();
    }
}
