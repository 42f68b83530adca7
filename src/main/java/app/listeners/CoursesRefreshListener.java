/*
 * Pull-to-refresh listener for the courses screen that passes each swipe on to
 * CoursesFragment.reloadCourses.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.CoursesFragment;

/**
 * CoursesFragment 下拉刷新回调
 */
public class CoursesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CoursesFragment fragment;

    public CoursesRefreshListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CoursesFragment.reloadCourses(fragment);
    }
}
