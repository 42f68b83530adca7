/*
 * On swipe-to-refresh, blanks the cached home response by writing an empty string under
 * KEY_HOME_CACHE, then asks the course fragment to load home data again.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;

import config.AppConstants;
import app.util.PrefsUtils;

public class ArticleTeachCourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ArticleTeachCourseFragment f;

    public ArticleTeachCourseRefreshListener(ArticleTeachCourseFragment f){
        this.f = f;
    }

    @Override
    public void onRefresh() {
        PrefsUtils.put(f.getActivity(), AppConstants.KEY_HOME_CACHE, "");
        f.loadHomeData();
    }
}
