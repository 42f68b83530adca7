/*
 * Opens the tapped daily-pick item in a web page, going through the login helper with the item's
 * id and VIP flag.
 */
package app.listeners;

import android.view.View;

import config.AppConstants;

import com.telrizo.starlove.fragment.PreferEverydayFragment;
import com.telrizo.starlove.model.HomeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.AppUtils;

public class PreferEverydayItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PreferEverydayFragment fragment;

    public PreferEverydayItemClickListener(PreferEverydayFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeListItemBean bean = fragment.items.get(position);
        // The click position is used directly as an index into the fragment's items. The page
        // address is ARTICLE_URL plus the id, so id 42 gives ARTICLE_URL + "42".
        AppUtils.openWebViewWithLogin(PreferEverydayFragment.getHostActivity(fragment), bean.id, AppConstants.ARTICLE_URL + bean.id, "内容详情", 2, bean.showVip);
    }
}
