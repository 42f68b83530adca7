/*
 * Handles one "change batch" page for a single FM home row, swapping that row's list and advancing
 * the fragment-wide page counter.
 */
package app.listeners;

import android.text.TextUtils;

import com.telrizo.starlove.fragment.FMHomeFragment;
import com.telrizo.starlove.model.FMHomeItemBean;
import com.telrizo.starlove.model.FMListBean;

import http.SuccessCallback;
import json.GsonParser;

/**
 * FMHomeFragment “换一批”回调：用这一页的 FM 替换该行，到底后从第一页重来
 */
public class FMListCallback implements SuccessCallback {
    public final FMHomeFragment fragment;
    public final int position;
    public final String typeId;

    public FMListCallback(FMHomeFragment fragment, int position, String typeId) {
        this.fragment = fragment;
        this.position = position;
        this.typeId = typeId;
    }

    @Override
    public void onSuccess(String response) {
        FMListBean bean = new GsonParser<FMListBean>().parse(response, FMListBean.class);
        if (bean != null && bean.code == 200) {
            // An empty page counts as running past the last batch.
            if (bean.data == null || bean.data.size() == 0) {
                if (fragment.page > 0) {   // past the last batch: the first batch, in the same tap
                    // Example: with page at 3, the request for page 4 comes back empty, so page
                    // becomes 0 and page 1 is requested; its success raises page to 1. If page is
                    // already 0, nothing is requested, so an empty first page can't retry forever.
                    fragment.page = 0;
                    FMHomeFragment.loadFmList(fragment, 1, typeId, position);
                }
                return;
            }
            FMHomeItemBean item = fragment.items.get(position);
            // An empty type id marks the recommended row; otherwise the data replaces that
            // category's fms.
            if (TextUtils.isEmpty(typeId)) {
                item.fmItemBeans = bean.data;
            } else {
                item.fmTypesBean.fms = bean.data;
            }
            fragment.page++;
            // Only this row is rebound, not the whole list.
            fragment.adapter.notifyItemChanged(position);
        }
    }
}
