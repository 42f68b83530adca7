/*
 * Handles one page of the collection list. It stops the pull-to-refresh spinner, parses the
 * response, appends the items to the fragment's shared list and updates the adapter's load-more
 * state. The page number is fixed at construction, so each request needs its own callback
 * instance.
 */
package app.listeners;

import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.MyCollectionFragment;
import com.telrizo.starlove.model.PerferEverydayBean;

public class CollectionDataCallback implements SuccessCallback {

    public final MyCollectionFragment fragment;
    public final int page;

    public CollectionDataCallback(MyCollectionFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String result) {
        // The refresh layout may be null, for example when the view does not exist, so it is
        // checked before use.
        if (MyCollectionFragment.getRefreshLayout(fragment) != null) {
            MyCollectionFragment.getRefreshLayout(fragment).setRefreshing(false);
        }

        GsonParser<PerferEverydayBean> parser = new GsonParser<>();
        PerferEverydayBean bean = parser.parse(result, PerferEverydayBean.class);

        // Only code 200 counts as success. A parsed bean with any other code shows its message and
        // marks load-more as failed; a null parse result does nothing beyond stopping the spinner.
        if (bean != null && bean.code == 200) {
            MyCollectionFragment.getItems(fragment).addAll(bean.data);
            // On page one the adapter is handed the list itself through setNewData; later pages
            // only append to that same list and notify.
            if (page == 1) {
                MyCollectionFragment.getAdapter(fragment).setNewData(MyCollectionFragment.getItems(fragment));
            } else {
                MyCollectionFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A short page means there is no more data. If PAGE_SIZE is 10 and 7 items come back,
            // loadMoreEnd stops further load-more requests.
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                MyCollectionFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                // A full first page skips loadMoreComplete because no load-more was in progress;
                // only full later pages end the loading state this way.
                if (page > 1) {
                    MyCollectionFragment.getAdapter(fragment).loadMoreComplete();
                }
            }
        } else if (bean != null) {
            ToastUtil.show(MyCollectionFragment.getHostActivity(fragment), bean.message);
            MyCollectionFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
