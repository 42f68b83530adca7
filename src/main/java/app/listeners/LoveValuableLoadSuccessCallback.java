/*
 * Merges one page of the love-valuable list into the fragment after a load succeeds. A 200 reply
 * appends its data to the fragment's items. The page number fixed at construction then decides the
 * update: page 1 hands the list to the adapter with setNewData, and later pages only redraw. Any
 * other parsed reply shows its message and fails the load-more.
 */
package app.listeners;

import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.telrizo.starlove.model.LoveValuableBean;

import toast.ToastUtil;
import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;

public class LoveValuableLoadSuccessCallback implements SuccessCallback{
    private final LoveValuableFragment fragment;
    private final int page;

    public LoveValuableLoadSuccessCallback(LoveValuableFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        LoveValuableBean bean = new GsonParser<LoveValuableBean>().fromJson(response, LoveValuableBean.class);
        if (LoveValuableFragment.getRefreshLayout(fragment) != null)
            LoveValuableFragment.getRefreshLayout(fragment).setRefreshing(false);
        if (bean != null && bean.code == 200) {
            LoveValuableFragment.getItems(fragment).addAll(bean.data);
            if (page == 1) LoveValuableFragment.getAdapter(fragment).setNewData(LoveValuableFragment.getItems(fragment));
            else LoveValuableFragment.getAdapter(fragment).notifyDataSetChanged();
            // A page shorter than PAGE_SIZE ends paging. For example, if PAGE_SIZE were 10, a page
            // of 7 calls loadMoreEnd, while a full first page calls neither method.
            if (bean.data.size() < AppConstants.PAGE_SIZE) LoveValuableFragment.getAdapter(fragment).loadMoreEnd();
            else if (page > 1) LoveValuableFragment.getAdapter(fragment).loadMoreComplete();
        } else if (bean != null) {
            ToastUtil.show(LoveValuableFragment.getHostActivity(fragment), bean.message);
            LoveValuableFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
