/*
 * Turns the verbal-trick home response into adapter rows. It parses the JSON and, on code 200,
 * appends one banner row, one search row and one list row per category to the fragment's items,
 * then redraws. Rows are appended without clearing items first, so anything already in the list
 * stays ahead of them.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;
import com.telrizo.starlove.model.VerbalTrickItemBean;
import com.telrizo.starlove.model.VerbalTrickPageBean;

import http.SuccessCallback;
import json.GsonParser;

/**
 * VerbalTrickHomeFragment 轮播图与分类加载成功回调
 */
public class BannerResponseCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public BannerResponseCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        GsonParser<VerbalTrickPageBean> gsonParser = new GsonParser<>();
        VerbalTrickPageBean pageBean = gsonParser.parse(data, VerbalTrickPageBean.class);
        // A null parse result or any code other than 200 leaves items and the adapter untouched,
        // and shows no message.
        if (pageBean != null) {
            if (pageBean.code == 200) {
                // 添加 Banner 数据
                VerbalTrickItemBean bannerItemBean = new VerbalTrickItemBean();
                bannerItemBean.ViewType = VerbalTrickItemBean.BANNER;
                bannerItemBean.bannerList = pageBean.data.banners;
                fragment.items.add(bannerItemBean);

                // The search row carries no data; it sits right after the banner only because of
                // the order of these add calls.
                VerbalTrickItemBean searchItemBean = new VerbalTrickItemBean();
                searchItemBean.ViewType = VerbalTrickItemBean.SEARCH_ITEM;
                fragment.items.add(searchItemBean);

                // 添加 分类 数据
                for (int i = 0; i < pageBean.data.categorys.size(); i++) {
                    // Each category becomes its own LIST_ITEM row in server order; three
                    // categories give banner, search and three category rows, five rows in all.
                    VerbalTrickItemBean categoryItemBean = new VerbalTrickItemBean();
                    categoryItemBean.ViewType = VerbalTrickItemBean.LIST_ITEM;
                    categoryItemBean.verbalTrickCategorys = pageBean.data.categorys.get(i);
                    fragment.items.add(categoryItemBean);
                }
                // A full redraw is needed because rows were added straight into the list the
                // adapter shows.
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
