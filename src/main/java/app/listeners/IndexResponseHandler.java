/*
 * Success callback for the home page request that turns the reply into the flat row list shown by
 * the home adapter. It saves the raw JSON in preferences, then parses it into a HomePageBean
 * stored on the fragment. On code 200 it appends rows in a fixed order: top, search, banner, an
 * optional recommended-FM title with its rows, options, and an optional selected-FM title with a
 * grid. It then runs the update check when a version is present, refreshes the adapter and calls
 * triggerAnswerTime. A null parse or any other code leaves the list and adapter untouched.
 */
package app.listeners;

import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;
import app.ui.dialog.UpdateChecker;
import app.util.PrefsUtils;
import com.telrizo.starlove.fragment.IndexNewFragment;
import com.telrizo.starlove.model.FMItemBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.model.HomeTitleItemBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;

import java.util.List;

public class IndexResponseHandler implements SuccessCallback {
    public final IndexNewFragment fragment;

    public IndexResponseHandler(IndexNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String jsonText) {
        // The raw text is stored before parsing, so it is saved even when it fails to parse or
        // carries a non-200 code.
        PrefsUtils.put(fragment.getActivity(), AppConstants.HOME_DATA,jsonText);
        IndexNewFragment.setHomePage(fragment, new GsonParser<HomePageBean>().parse(jsonText, HomePageBean.class));
        if (IndexNewFragment.getHomePage(fragment) != null) {
            if (IndexNewFragment.getHomePage(fragment).code == 200) {
                VerbalTrickItemBean shuItem = new VerbalTrickItemBean();
                shuItem.ViewType = VerbalTrickItemBean.INDEX_PAGE_TOP;
                // Rows are appended to the existing list rather than replacing it, so a second
                // success without clearing adds every row again.
                IndexNewFragment.getItems(fragment).add(shuItem);

                VerbalTrickItemBean searchItem = new VerbalTrickItemBean();
                searchItem.ViewType = VerbalTrickItemBean.SEARCH_ITEM;
                IndexNewFragment.getItems(fragment).add(searchItem);

                VerbalTrickItemBean bannerItem = new VerbalTrickItemBean();
                bannerItem.ViewType = VerbalTrickItemBean.BANNER;
                // The banner row is added whether or not banners is null or empty; the list is
                // handed on as it is.
                bannerItem.bannerList = IndexNewFragment.getHomePage(fragment).data.banners;
                IndexNewFragment.getItems(fragment).add(bannerItem);

                //获取到首页数据后赋值
                List<FMItemBean> recommendFms = IndexNewFragment.getHomePage(fragment).data.recommendFms;
                // Null and empty are treated alike. For example, three recommended FMs add one
                // title row plus three voice rows, four rows in all, while none add nothing.
                boolean isRecommendFmEmpty = recommendFms == null || recommendFms.size() <= 0;
                if (!isRecommendFmEmpty) {
                    VerbalTrickItemBean titleItem = new VerbalTrickItemBean();
                    titleItem.ViewType = VerbalTrickItemBean.TITLE_ITEM;
                    HomeTitleItemBean homeTitleItemBean = new HomeTitleItemBean();
                    homeTitleItemBean.titleName = "推荐FM";
                    titleItem.titleItemBean = homeTitleItemBean;
                    IndexNewFragment.getItems(fragment).add(titleItem);

                    for (int i = 0; i < recommendFms.size(); i++) {
                        VerbalTrickItemBean item = new VerbalTrickItemBean();
                        item.ViewType = VerbalTrickItemBean.VOICE_LIST_ITEM;
                        item.fmItemBean = recommendFms.get(i);
                        IndexNewFragment.getItems(fragment).add(item);
                    }
                }

                // The options row is added on every success and carries both loveTypes and
                // excellences.
                VerbalTrickItemBean itemBean = new VerbalTrickItemBean();
                itemBean.ViewType = VerbalTrickItemBean.OPTIONS_ITEM;
                itemBean.loveTypes = IndexNewFragment.getHomePage(fragment).data.loveTypes;
                itemBean.excellences = IndexNewFragment.getHomePage(fragment).data.excellences;
                IndexNewFragment.getItems(fragment).add(itemBean);

                List<FMItemBean> excellenceFms = IndexNewFragment.getHomePage(fragment).data.excellenceFms;
                boolean isExcellentFmEmpty = excellenceFms == null || excellenceFms.size() <= 0;
                if (!isExcellentFmEmpty) {
                    VerbalTrickItemBean titleItem1 = new VerbalTrickItemBean();
                    titleItem1.ViewType = VerbalTrickItemBean.TITLE_ITEM;
                    HomeTitleItemBean homeTitleItemBean1 = new HomeTitleItemBean();
                    homeTitleItemBean1.titleName = "精选FM";
                    titleItem1.titleItemBean = homeTitleItemBean1;
                    IndexNewFragment.getItems(fragment).add(titleItem1);

                    // Unlike recommended FMs, which get one row per item, selected FMs share a
                    // single grid row holding the whole list. For example, five FMs add just a
                    // title row and one grid row.
                    VerbalTrickItemBean listItem = new VerbalTrickItemBean();
                    listItem.ViewType = VerbalTrickItemBean.GRIDVIEW_ITEM;
                    listItem.fmItemBeans = excellenceFms;
                    IndexNewFragment.getItems(fragment).add(listItem);
                }
                // The update check runs only when the reply includes version data; false is passed
                // as its second argument.
                if (IndexNewFragment.getHomePage(fragment).data.version != null){
                    UpdateChecker.check(IndexNewFragment.getHostActivity(fragment),false, IndexNewFragment.getHomePage(fragment).data.version);
                }
                // The adapter is notified once, after all rows are added, and triggerAnswerTime
                // runs after that refresh.
                IndexNewFragment.getAdapter(fragment).notifyDataSetChanged();
                IndexNewFragment.triggerAnswerTime(fragment);
            }
        }
    }
}
