/*
 * Caches a home response and rebuilds the index list from it. The raw body is written to
 * preferences before parsing, and the parsed page is stored on the fragment whatever its code.
 * Only a code-200 page appends rows to the fragment's item list, ending with an update check and
 * the answer-time trigger. Rows are appended; nothing here clears the list first.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.model.FMItemBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.model.HomeTitleItemBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;

import java.util.List;

import config.AppConstants;
import json.GsonParser;
import app.ui.dialog.UpdateChecker;
import app.util.PrefsUtils;
import http.SuccessCallback;

public class IndexHomeResponseCallback implements SuccessCallback {

    public final IndexFragment f;

    public IndexHomeResponseCallback(IndexFragment f){
        this.f = f;
    }

    @Override
    public void onSuccess(String data) {
        // This is stored even if the body then fails to parse. ArticleTeachCourseRefreshListener
        // blanks this same key.
        PrefsUtils.put(f.getActivity(), AppConstants.KEY_HOME_CACHE, data);
        IndexFragment.setHomePage(f, new GsonParser<HomePageBean>().parse(data, HomePageBean.class));
        // A null or non-200 page stops here, leaving the item list untouched.
        if(IndexFragment.getHomePage(f) != null && IndexFragment.getHomePage(f).code == 200){
            // Rows of the home list, each marked by its view type
            VerbalTrickItemBean item = new VerbalTrickItemBean();
            item.ViewType = VerbalTrickItemBean.INDEX_PAGE_TOP;
            IndexFragment.getItems(f).add( item);

            item = new VerbalTrickItemBean();
            item.ViewType = VerbalTrickItemBean.SEARCH_ITEM;
            IndexFragment.getItems(f).add(item);

            item = new VerbalTrickItemBean();
            item.ViewType = VerbalTrickItemBean.BANNER;
            item.bannerList = IndexFragment.getHomePage(f).data.banners;
            IndexFragment.getItems(f).add(item);

            // Recommended FMs add one title row plus one row per FM. Example: 3 FMs and no
            // excellence FMs give top, search, banner, title, 3 FM rows and options, which is 8
            // rows in all.
            List<FMItemBean> fms = IndexFragment.getHomePage(f).data.recommendFms;
            if(fms != null && fms.size() > 0) {
                item = new VerbalTrickItemBean();
                item.ViewType = VerbalTrickItemBean.TITLE_ITEM;
                HomeTitleItemBean titleBean = new HomeTitleItemBean();
                titleBean.titleName = "推荐FM";
                item.titleItemBean = titleBean;
                IndexFragment.getItems(f).add(item);

                for(int i = 0; i < fms.size(); i++){
                    item = new VerbalTrickItemBean();
                    item.ViewType = VerbalTrickItemBean.VOICE_LIST_ITEM;
                    item.fmItemBean = fms.get(i);
                    IndexFragment.getItems(f).add(item);
                }
            }

            item = new VerbalTrickItemBean();
            item.ViewType = VerbalTrickItemBean.OPTIONS_ITEM;
            item.loveTypes = IndexFragment.getHomePage(f).data.loveTypes;
            item.excellences = IndexFragment.getHomePage(f).data.excellences;
            IndexFragment.getItems(f).add(item);

            // Unlike the recommended list, the excellence FMs go into a single grid row that holds
            // the whole list.
            List<FMItemBean> excellenceFms = IndexFragment.getHomePage(f).data.excellenceFms;
            if(excellenceFms != null && excellenceFms.size() > 0) {
                item = new VerbalTrickItemBean();
                item.ViewType = VerbalTrickItemBean.TITLE_ITEM;
                HomeTitleItemBean titleBean = new HomeTitleItemBean();
                titleBean.titleName = "精选FM";
                item.titleItemBean = titleBean;
                IndexFragment.getItems(f).add(item);

                item = new VerbalTrickItemBean();
                item.ViewType = VerbalTrickItemBean.GRIDVIEW_ITEM;
                item.fmItemBeans = excellenceFms;
                IndexFragment.getItems(f).add(item);
            }

            if(IndexFragment.getHomePage(f).data.version != null) {
                UpdateChecker.check(IndexFragment.getHostActivity(f), false, IndexFragment.getHomePage(f).data.version);
            }

            // Called only on the code-200 path, after every row has been appended.
            IndexFragment.triggerAnswerTime(f);
        }
    }
}
