/*
 * Builds the VerbalTrick list from a successful page request. On code 200 it adds a banner row, a
 * search row and one list row per category to the fragment's items, in that order, and then
 * redraws the adapter. Any other code or a null parse leaves the list untouched.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickFragment;
import com.telrizo.starlove.model.VerbalTrickItemBean;
import com.telrizo.starlove.model.VerbalTrickPageBean;

import json.GsonParser;
import http.SuccessCallback;

/**
 * VerbalTrickFragment 数据加载成功回调
 */
public class VerbalTrickDataCallback implements SuccessCallback {

    public final VerbalTrickFragment fragment;

    public VerbalTrickDataCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        GsonParser<VerbalTrickPageBean> gsonParser = new GsonParser<>();
        VerbalTrickPageBean pageBean = gsonParser.parse(data, VerbalTrickPageBean.class);
        if (pageBean != null) {
            if (pageBean.code == 200) {
                // 添加 Banner 数据
                VerbalTrickItemBean bannerItemBean = new VerbalTrickItemBean();
                bannerItemBean.ViewType = VerbalTrickItemBean.BANNER;
                // The banner row holds the whole banner list from the page data, not one row per
                // banner.
                bannerItemBean.bannerList = pageBean.data.banners;
                VerbalTrickFragment.getItems(fragment).add(bannerItemBean);

                // Only the view type is set on the search row; it carries no data.
                VerbalTrickItemBean searchItemBean = new VerbalTrickItemBean();
                searchItemBean.ViewType = VerbalTrickItemBean.SEARCH_ITEM;
                VerbalTrickFragment.getItems(fragment).add(searchItemBean);

                // 添加 分类 数据
                for (int i = 0; i < pageBean.data.categorys.size(); i++) {
                    // With three categories the list gains five rows: the banner, the search row
                    // and three LIST_ITEM rows. These are added after any existing items.
                    VerbalTrickItemBean categoryItemBean = new VerbalTrickItemBean();
                    categoryItemBean.ViewType = VerbalTrickItemBean.LIST_ITEM;
                    categoryItemBean.verbalTrickCategorys = pageBean.data.categorys.get(i);
                    VerbalTrickFragment.getItems(fragment).add(categoryItemBean);
                }
                VerbalTrickFragment.getAdapter(fragment).notifyDataSetChanged();
            }
        }
    }
}
