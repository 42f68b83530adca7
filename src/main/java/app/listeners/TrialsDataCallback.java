/*
 * Handles one page of the trials list. It stops the refresh spinner, parses the response, appends
 * the items to the fragment's list and updates load-more state. The page number is read from the
 * fragment when the response arrives, so it must still hold the page that was requested.
 */
package app.listeners;

import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.TrialsListFragment;
import com.telrizo.starlove.model.TrialsListBean;

public class TrialsDataCallback implements SuccessCallback {

    public final TrialsListFragment fragment;

    public TrialsDataCallback(TrialsListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        GsonParser<TrialsListBean> parser = new GsonParser<>();
        TrialsListBean bean = parser.parse(result, TrialsListBean.class);
        // The refresh layout may be null, so it is checked before its spinner is stopped.
        if (TrialsListFragment.getRefreshLayout(fragment) != null) {
            TrialsListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        // Non-200 codes show the message and mark load-more as failed; a null parse result changes
        // nothing beyond stopping the spinner.
        if (bean != null && bean.code == 200) {
            TrialsListFragment.getItems(fragment).addAll(bean.data);
            // Page one hands the list itself to setNewData; later pages append to that same list
            // and only notify.
            if (TrialsListFragment.getPageNum(fragment) == 1) {
                TrialsListFragment.getAdapter(fragment).setNewData(TrialsListFragment.getItems(fragment));
            } else {
                TrialsListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A page shorter than PAGE_SIZE ends paging. A full later page calls loadMoreComplete
            // so the next load-more can trigger; a full first page skips it.
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                TrialsListFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                if (TrialsListFragment.getPageNum(fragment) > 1) {
                    TrialsListFragment.getAdapter(fragment).loadMoreComplete();
                }
            }
        } else if (bean != null) {
            ToastUtil.show(TrialsListFragment.getHostActivity(fragment), bean.message);
            TrialsListFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
