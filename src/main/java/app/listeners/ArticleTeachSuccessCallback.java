/*
 * Handles a successful home-data request. It stops the pull-to-refresh spinner when the layout
 * exists, saves the raw response under the home cache key, then hands the same text to the
 * fragment to build the list.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;

import app.util.PrefsUtils;
import config.AppConstants;
import http.SuccessCallback;

public class ArticleTeachSuccessCallback implements SuccessCallback{
    private final ArticleTeachCourseFragment fragment;

    public ArticleTeachSuccessCallback(ArticleTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        PrefsUtils.put(fragment.getActivity(), AppConstants.KEY_HOME_CACHE, response);
        ArticleTeachCourseFragment.applyHomeJson(fragment, response);
    }
}
