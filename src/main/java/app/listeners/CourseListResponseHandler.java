/*
 * Success callback for one page of the course list, remembering which page it was issued for. It
 * parses the body into a CousersListBean, stops the pull-to-refresh spinner, appends the returned
 * courses to the fragment's course list and updates the adapter's load-more state. On a non-200 or
 * unparseable reply it shows the message as a toast when there is one, and marks load-more as
 * failed.
 */
package app.listeners;

import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;
import com.telrizo.starlove.fragment.MyCouserListFragment;
import com.telrizo.starlove.model.CousersListBean;

public class CourseListResponseHandler implements SuccessCallback {
    public final MyCouserListFragment fragment;
    public final int page;

    public CourseListResponseHandler(MyCouserListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String jsonText) {
        CousersListBean courseListResponse = new GsonParser<CousersListBean>().parse(jsonText, CousersListBean.class);
        // The spinner is stopped before the result is checked, so it stops on both success and
        // failure. The null check covers a fragment whose refresh layout is not set.
        if (MyCouserListFragment.getRefreshLayout(fragment) != null){
            MyCouserListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if (courseListResponse != null && courseListResponse.code == 200) {
            MyCouserListFragment.getCourses(fragment).addAll(courseListResponse.data);
            // Page 1 hands the whole list to the adapter through setNewData. Later pages only
            // notify, relying on the adapter still holding the list given at page 1.
            if (page == 1) {
                MyCouserListFragment.getAdapter(fragment).setNewData(MyCouserListFragment.getCourses(fragment));
            } else {
                MyCouserListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A short page means there is no more data. For example, if PAGE_SIZE were 10, a reply
            // of 7 courses ends paging. A full reply of 10 on page 1 leaves the load-more state as
            // it is, and on later pages marks the current load as complete.
            if (courseListResponse.data.size() < AppConstants.PAGE_SIZE) {
                MyCouserListFragment.getAdapter(fragment).loadMoreEnd();
            } else {
               if (page > 1){
                   MyCouserListFragment.getAdapter(fragment).loadMoreComplete();
               }
            }
        } else {
            if (courseListResponse != null) {
                ToastUtil.show(MyCouserListFragment.getHostActivity(fragment), courseListResponse.message);
            }
            MyCouserListFragment.getAdapter(fragment).loadMoreFail();
        }

    }
}
