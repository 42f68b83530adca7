/*
 * Applies a show-group page response. Code-200 items are appended and shown, and load-more state
 * follows the page size. Other codes toast and fail the load, and an unparsable body changes
 * nothing.
 */
package app.listeners;

import android.util.Log;

import com.telrizo.starlove.fragment.ShowGroupContentFragment;
import com.telrizo.starlove.model.ExhibitionBean;

import config.AppConstants;
import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

public class ShowGroupResponseCallback implements SuccessCallback {

    public final ShowGroupContentFragment f;

    public ShowGroupResponseCallback(ShowGroupContentFragment f){
        this.f = f;
    }

    @Override
    public void onSuccess(String data) {
        Log.e("response", data);

        ExhibitionBean exhibitionBean = new GsonParser<ExhibitionBean>().parse(data, ExhibitionBean.class);
        if (exhibitionBean != null && exhibitionBean.code == 200) {
            ShowGroupContentFragment.getItems(f).addAll(exhibitionBean.data);
            // Page 1 hands the fragment's list to the adapter with setNewData; later pages only
            // notify it of the items appended above.
            if (ShowGroupContentFragment.getPageNum(f) == 1) {
                ShowGroupContentFragment.getAdapter(f).setNewData(ShowGroupContentFragment.getItems(f));
            } else {
                ShowGroupContentFragment.getAdapter(f).notifyDataSetChanged();
            }

            // A short page ends load-more. Example with page size 10: 7 items end it, while 10
            // items on page 2 or later mark the load complete. A full page 1 leaves the state
            // alone.
            if (exhibitionBean.data.size() < AppConstants.PAGE_SIZE) {
                ShowGroupContentFragment.getAdapter(f).loadMoreEnd();
            } else {
                if (ShowGroupContentFragment.getPageNum(f) > 1) {
                    ShowGroupContentFragment.getAdapter(f).loadMoreComplete();
                }
            }
        } else if (exhibitionBean != null) {
            ToastUtil.show(ShowGroupContentFragment.getHostActivity(f), exhibitionBean.message);
            ShowGroupContentFragment.getAdapter(f).loadMoreFail();
        }
    }
}
