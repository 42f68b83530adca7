/*
 * Handles one page of the course list. It parses the response, stops the refresh spinner, appends
 * the page to the fragment's shared courses list, and tells the adapter how loading went. The page
 * number decides whether the list is set as new data or only redrawn.
 */
package listeners;

import com.telrizo.starlove.fragment.CouserListFragment;
import com.telrizo.starlove.model.CousersListBean;

import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * CouserListFragment 一页课程的回调：第一页重设数据，不足一页时到底
 */
public class CouserListDataCallback implements SuccessCallback {
    public final CouserListFragment fragment;
    public final int page;

    public CouserListDataCallback(CouserListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        CousersListBean bean = new GsonParser<CousersListBean>().parse(response, CousersListBean.class);
        // The spinner is stopped before the result is checked, so it also stops when the request
        // fails.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        if (bean != null && bean.code == 200) {
            // Courses are appended even for page 1, so the caller must clear courses before a
            // refresh or rows will repeat.
            fragment.courses.addAll(bean.data);
            if (page == 1) {
                fragment.adapter.setNewData(fragment.courses);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
            // If PAGE_SIZE is 10, a page of 7 ends loading and a full page 2 of 10 completes it. A
            // full page 1 signals neither.
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                fragment.adapter.loadMoreEnd();
            } else if (page > 1) {
                fragment.adapter.loadMoreComplete();
            }
        } else {
            if (bean != null) {
                ToastUtil.show(CouserListFragment.getHostActivity(fragment), bean.message);
            }
            // This also runs for a failed page 1. A null bean shows no toast but still fails the
            // load.
            fragment.adapter.loadMoreFail();
        }
    }
}
