/*
 * Merges one page of school-practice items into the fragment after a load succeeds. A 200 reply
 * appends its data to the fragment's items. Page 1 then hands the list to the adapter with
 * setNewData, while later pages only redraw. Other parsed replies show their message and fail the
 * load-more.
 */
package app.listeners;

import com.telrizo.starlove.fragment.SchoolPracticeFragment;
import com.telrizo.starlove.model.PracticeListBean;

import toast.ToastUtil;
import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;

public class SchoolPracticeLoadSuccessCallback implements SuccessCallback{
    private final SchoolPracticeFragment fragment;
    private final int page;

    public SchoolPracticeLoadSuccessCallback(SchoolPracticeFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        PracticeListBean bean = new GsonParser<PracticeListBean>().fromJson(response, PracticeListBean.class);
        if (SchoolPracticeFragment.getRefreshLayout(fragment) != null) SchoolPracticeFragment.getRefreshLayout(fragment).setRefreshing(false);
        if (bean != null && bean.code == 200) {
            SchoolPracticeFragment.getItems(fragment).addAll(bean.data);
            if (page == 1) SchoolPracticeFragment.getAdapter(fragment).setNewData(SchoolPracticeFragment.getItems(fragment));
            else SchoolPracticeFragment.getAdapter(fragment).notifyDataSetChanged();
            // Fewer rows than PAGE_SIZE marks the last page and calls loadMoreEnd. A full page
            // calls loadMoreComplete only when page is above 1, so a full first page calls neither
            // method.
            if (bean.data.size() < AppConstants.PAGE_SIZE) SchoolPracticeFragment.getAdapter(fragment).loadMoreEnd();
            else if (page > 1) SchoolPracticeFragment.getAdapter(fragment).loadMoreComplete();
        } else if (bean != null) {
            ToastUtil.show(SchoolPracticeFragment.getHostActivity(fragment), bean.message);
            SchoolPracticeFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
