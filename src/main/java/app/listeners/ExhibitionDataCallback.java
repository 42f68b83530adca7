/*
 * Receives one page of exhibition items and feeds it to the fragment's list adapter, driving both
 * pull-to-refresh and the adapter's load-more footer. The page number it was created with decides
 * whether the adapter gets new data or is just notified, and the returned item count decides
 * whether more pages are offered.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.telrizo.starlove.model.ExhibitionBean;

import config.AppConstants;
import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

public class ExhibitionDataCallback implements SuccessCallback {
    public final ExhibitionFragment exhibitionFragment;
    /**
     * Page number this response answers; 1 means the first page, anything above 1 a load-more
     * page.
     */
    public final int pageIndex;

    public ExhibitionDataCallback(ExhibitionFragment exhibitionFragment, int pageIndex) {
        this.exhibitionFragment = exhibitionFragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String result) {
        GsonParser<ExhibitionBean> parser = new GsonParser<>();
        ExhibitionBean bean = parser.parse(result, ExhibitionBean.class);
        // The spinner is stopped before the result is checked, so it also stops for error codes
        // and null parses.
        if (ExhibitionFragment.getRefreshLayout(exhibitionFragment) != null) {
            ExhibitionFragment.getRefreshLayout(exhibitionFragment).setRefreshing(false);
        }
        if (bean != null && bean.code == 200) {
            ExhibitionFragment.getBeans(exhibitionFragment).addAll(bean.data);
            if (pageIndex == 1) {
                // Page 1 hands the fragment's list to the adapter as its new data; later pages
                // only announce the change, since the items were already appended above.
                ExhibitionFragment.getAdapter(exhibitionFragment).setNewData(ExhibitionFragment.getBeans(exhibitionFragment));
            } else {
                ExhibitionFragment.getAdapter(exhibitionFragment).notifyDataSetChanged();
            }
            // A short page means nothing more is available. With a PAGE_SIZE of 10, 7 items end
            // loading, while 10 items on page 2 complete it and allow another request; a full
            // first page calls neither.
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                ExhibitionFragment.getAdapter(exhibitionFragment).loadMoreEnd();
            } else if (pageIndex > 1) {
                ExhibitionFragment.getAdapter(exhibitionFragment).loadMoreComplete();
            }
        } else if (bean != null) {
            ToastUtil.show(ExhibitionFragment.getHostActivity(exhibitionFragment), bean.message);
            ExhibitionFragment.getAdapter(exhibitionFragment).loadMoreFail();
        }
    }
}
