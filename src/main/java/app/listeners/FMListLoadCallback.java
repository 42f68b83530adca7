/*
 * Success callback for one page of courses. It parses the response into a CousersListBean, stops
 * the refresh spinner, appends the page's items to the fragment's shared course list and then
 * tells the adapter whether more pages remain. The page number captured at construction decides
 * how the adapter is updated.
 */
package app.listeners;

import config.AppConstants;
import json.GsonParser;
import http.SuccessCallback;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.FMListFragment;
import com.telrizo.starlove.model.CousersListBean;

public class FMListLoadCallback implements SuccessCallback {
    public final FMListFragment fragment;
    public final int page;

    public FMListLoadCallback(FMListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        CousersListBean couserBean =  (CousersListBean) new GsonParser().parse(response,CousersListBean.class);
        // The spinner is stopped before the result is checked, so it stops on both success and
        // server-side failure.
        if(FMListFragment.getRefreshLayout(fragment)!=null){
            FMListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if(couserBean!=null&&couserBean.code==200){
            FMListFragment.getCourses(fragment).addAll(couserBean.data);
            // Page 1 hands the whole list to the adapter through setNewData; later pages only
            // notify that the data changed.
            if(page == 1){
                FMListFragment.getAdapter(fragment).setNewData(FMListFragment.getCourses(fragment));
            }else {
                FMListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A short page ends paging: if PAGE_SIZE were 20, a page of 7 items calls loadMoreEnd;
            // a full page of 20 keeps paging open, and only pages after 1 complete a load-more.
            if(couserBean.data.size()< AppConstants.PAGE_SIZE){
                FMListFragment.getAdapter(fragment).loadMoreEnd();
            }else {
                if(page>1){
                    FMListFragment.getAdapter(fragment).loadMoreComplete();
                }
            }
        }else {
            // A non-200 code shows the server message, a null bean shows nothing, and both mark
            // the load-more as failed.
            if(couserBean!=null){
                ToastUtil.show(FMListFragment.getHostActivity(fragment),couserBean.message);
            }
            FMListFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
