/*
 * Applies one page of the daily-pick list to the fragment: items are appended, the adapter is
 * refreshed and its load-more state is set from the page size. The page number given at
 * construction decides whether the adapter gets the list anew or is only notified.
 */
package app.listeners;

import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.PreferEverydayFragment;
import com.telrizo.starlove.model.PerferEverydayBean;

public class PreferEverydayCallback implements SuccessCallback {

    public final PreferEverydayFragment fragment;
    public final int page;

    public PreferEverydayCallback(PreferEverydayFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String result) {
        // Stopped first so the spinner ends on every outcome.
        fragment.refreshLayout.setRefreshing(false);
        PerferEverydayBean bean = new GsonParser<PerferEverydayBean>().parse(result, PerferEverydayBean.class);
        if (bean != null && bean.code == 200) {
            fragment.items.addAll(bean.data);
            if (page == 1) {
                // Page 1 hands the list to the adapter with setNewData; later pages only notify.
                fragment.adapter.setNewData(fragment.items);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
            // A short page is taken as the last one: a full PAGE_SIZE page allows another load,
            // while fewer items end load-more.
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                fragment.adapter.loadMoreEnd();
            } else {
                fragment.adapter.loadMoreComplete();
            }
        } else {
            // An error code or unparseable result marks the load as failed so the load-more footer
            // offers a retry; a message appears only when the reply parsed.
            if (bean != null) ToastUtil.show(PreferEverydayFragment.getHostActivity(fragment), bean.message);
            fragment.adapter.loadMoreFail();
        }
    }
}
