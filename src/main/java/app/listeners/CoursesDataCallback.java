/*
 * Handles a successful courses request by parsing the JSON into CoursesPageBean. On code 200 it
 * replaces the fragment's items with the new page and redraws the list. Every outcome stops the
 * pull-to-refresh spinner, including a parse that returns null.
 */
package app.listeners;

import com.telrizo.starlove.fragment.CoursesFragment;
import com.telrizo.starlove.model.CoursesPageBean;

import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

/**
 * CoursesFragment 数据加载成功回调
 */
public class CoursesDataCallback implements SuccessCallback {
    public final CoursesFragment fragment;

    public CoursesDataCallback(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        GsonParser<CoursesPageBean> gsonParser = new GsonParser<>();
        CoursesPageBean coursesPageBean = gsonParser.parse(data, CoursesPageBean.class);
        if (coursesPageBean != null) {
            if (coursesPageBean.code == 200) {
                // Clearing first keeps a refresh from adding a second copy of the page after the
                // old items.
                fragment.items.clear();
                CoursesFragment.applyCoursesPage(fragment, coursesPageBean);
                fragment.adapter.notifyDataSetChanged();
                CoursesFragment.getRefreshLayout(fragment).setRefreshing(false);
            } else {
                // Codes other than 200 show the server's message as a toast.
                ToastUtil.showToast(CoursesFragment.getHostActivity(fragment), coursesPageBean.message);
                CoursesFragment.getRefreshLayout(fragment).setRefreshing(false);
            }
        } else {
            CoursesFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
    }
}
