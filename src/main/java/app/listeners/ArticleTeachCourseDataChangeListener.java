/*
 * Action callback that redraws the course fragment's list by notifying its adapter once the data
 * behind it has changed.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;
import http.ActionCallback;

public class ArticleTeachCourseDataChangeListener implements ActionCallback {

    public final ArticleTeachCourseFragment f;

    public ArticleTeachCourseDataChangeListener(ArticleTeachCourseFragment f){
        this.f = f;
    }

    @Override
    public void onAction() {
        f.adapter.notifyDataSetChanged();
    }
}
