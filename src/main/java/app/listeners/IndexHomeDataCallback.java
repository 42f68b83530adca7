/*
 * Builds the home screen from the home-page response. The raw JSON is cached in preferences and
 * parsed into a HomePageBean stored on the fragment. On code 200 it becomes a sequence of typed
 * VerbalTrickItemBean rows appended to the fragment's item list: banner, search bar, hot search,
 * FM section, articles, daily test, star card and options. The star card is added only when
 * isPageReady is true, which IndexStartCallback sets and IndexRefreshCallback clears. The adapter
 * is notified once after all rows are in place, followed by refreshAnswerTime.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.model.FMItemBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.model.HomeTitleItemBean;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;

import java.util.List;

import config.AppConstants;
import app.ui.dialog.UpdateChecker;
import json.GsonParser;
import app.util.PrefsUtils;
import http.SuccessCallback;

public class IndexHomeDataCallback implements SuccessCallback {
    public final IndexStarLoveFragment indexFragment;

    public IndexHomeDataCallback(IndexStarLoveFragment indexFragment) { this.indexFragment = indexFragment; }

    @Override
    public void onSuccess(String response) {
        // The response is cached before parsing, so even a non-200 or unparsable reply replaces
        // the stored home data.
        PrefsUtils.put(this.indexFragment.getActivity(), AppConstants.HOME_DATA, response);
        GsonParser<HomePageBean> parser = new GsonParser<>();
        HomePageBean homePage = parser.parse(response, HomePageBean.class);
        // The parsed bean is stored even when null; every later step reads it back through
        // getHomePage.
        IndexStarLoveFragment.setHomePage(this.indexFragment, homePage);
        if (IndexStarLoveFragment.getHomePage(this.indexFragment) != null && IndexStarLoveFragment.getHomePage(this.indexFragment).code == 200) {
            if (IndexStarLoveFragment.getHomePage(this.indexFragment).data.linkInfo != null && IndexStarLoveFragment.getHomePage(this.indexFragment).data.linkInfo.linkWechat != null) {
                // Both preference writes happen only when a link info block with a WeChat link is
                // present, so the pay success message is saved only in that case too.
                PrefsUtils.put(IndexStarLoveFragment.getHostActivity(this.indexFragment), AppConstants.WECHAT_LINK, IndexStarLoveFragment.getHomePage(this.indexFragment).data.linkInfo.linkWechat);
                PrefsUtils.put(IndexStarLoveFragment.getHostActivity4(this.indexFragment), AppConstants.PAY_SUCCESS_MESSAGE, IndexStarLoveFragment.getHomePage(this.indexFragment).data.paySuccessMessage);
            }
            VerbalTrickItemBean splitter = new VerbalTrickItemBean();
            splitter.ViewType = VerbalTrickItemBean.INDEX_PAGE_TOP;
            // The banner row carries the whole banner list and is skipped only when the list is
            // null, not when it is empty.
            if (IndexStarLoveFragment.getHomePage(this.indexFragment).data.banners != null) {
                VerbalTrickItemBean bannerItem = new VerbalTrickItemBean();
                bannerItem.ViewType = VerbalTrickItemBean.BANNER;
                bannerItem.bannerList = IndexStarLoveFragment.getHomePage(this.indexFragment).data.banners;
                IndexStarLoveFragment.getTrickItems(this.indexFragment).add(bannerItem);
            }
            // The search bar and hot-search rows are added on every successful response.
            VerbalTrickItemBean searchBarItem = new VerbalTrickItemBean();
            searchBarItem.ViewType = VerbalTrickItemBean.SEARCH_ITEM;
            IndexStarLoveFragment.getTrickItems(this.indexFragment).add(searchBarItem);
            VerbalTrickItemBean searchItem = new VerbalTrickItemBean();
            searchItem.ViewType = VerbalTrickItemBean.HOT_SEARCH;
            searchItem.hotSearchBean = new QuestionTimeBean();
            // The hot-search row uses the first entry of the fragment's opening tips as its
            // remark, so that array needs at least one entry.
            searchItem.hotSearchBean.remark = IndexStarLoveFragment.getOpeningTips(this.indexFragment)[0];
            IndexStarLoveFragment.getTrickItems(this.indexFragment).add(searchItem);
            List<FMItemBean> excellenceFMs = IndexStarLoveFragment.getHomePage(this.indexFragment).data.excellenceFms;
            // The FM section is a title row followed by one row per FM, in server order; a null or
            // empty list adds neither.
            if (excellenceFMs != null && excellenceFMs.size() > 0) {
                VerbalTrickItemBean fmHeader = new VerbalTrickItemBean();
                fmHeader.ViewType = VerbalTrickItemBean.TITLE_ITEM;
                HomeTitleItemBean fmTitle = new HomeTitleItemBean();
                fmTitle.titleName = "推荐FM";
                fmHeader.titleItemBean = fmTitle;
                IndexStarLoveFragment.getTrickItems(this.indexFragment).add(fmHeader);
                for (int i = 0; i < excellenceFMs.size(); i++) {
                    VerbalTrickItemBean fmItem = new VerbalTrickItemBean();
                    fmItem.ViewType = VerbalTrickItemBean.VOICE_LIST_ITEM;
                    fmItem.fmItemBean = excellenceFMs.get(i);
                    IndexStarLoveFragment.getTrickItems(this.indexFragment).add(fmItem);
                }
            }
            if (IndexStarLoveFragment.getHomePage(this.indexFragment).data.articleExcellences != null && IndexStarLoveFragment.getHomePage(this.indexFragment).data.articleExcellences.size() > 0) {
                VerbalTrickItemBean articleHeader = new VerbalTrickItemBean();
                articleHeader.ViewType = VerbalTrickItemBean.TITLE_ITEM;
                HomeTitleItemBean articleTitle = new HomeTitleItemBean();
                articleTitle.titleName = "热门干货";
                articleHeader.titleItemBean = articleTitle;
                IndexStarLoveFragment.getTrickItems(this.indexFragment).add(articleHeader);
                // at most the first three articles are shown
                for (int i = 0; i < IndexStarLoveFragment.getHomePage(this.indexFragment).data.articleExcellences.size() && i != 3; i++) {
                    // Null articles are skipped but still count toward the limit: for [a, null, b,
                    // c] only a and b are shown.
                    if (IndexStarLoveFragment.getHomePage(this.indexFragment).data.articleExcellences.get(i) != null) {
                        VerbalTrickItemBean articleItem = new VerbalTrickItemBean();
                        articleItem.ViewType = VerbalTrickItemBean.LIST_ITEM;
                        articleItem.videoItemBean = IndexStarLoveFragment.getHomePage(this.indexFragment).data.articleExcellences.get(i);
                        IndexStarLoveFragment.getTrickItems(this.indexFragment).add(articleItem);
                    }
                }
            }
            // The daily test adds a title row and a single row holding the whole trials list, not
            // one row per trial.
            if (IndexStarLoveFragment.getHomePage(this.indexFragment).data.trials != null && IndexStarLoveFragment.getHomePage(this.indexFragment).data.trials.size() > 0) {
                VerbalTrickItemBean testHeader = new VerbalTrickItemBean();
                testHeader.ViewType = VerbalTrickItemBean.TITLE_ITEM;
                testHeader.titleItemBean = new HomeTitleItemBean();
                testHeader.titleItemBean.titleName = "每日一测";
                IndexStarLoveFragment.getTrickItems(this.indexFragment).add(testHeader);
                VerbalTrickItemBean trialItem = new VerbalTrickItemBean();
                trialItem.trialsBeanList = IndexStarLoveFragment.getHomePage(this.indexFragment).data.trials;
                trialItem.ViewType = VerbalTrickItemBean.DAY_TRIALS;
                IndexStarLoveFragment.getTrickItems(this.indexFragment).add(trialItem);
            }
            // The star row is also kept in the fragment's trick item field and takes the start
            // bean exactly as IndexStartCallback stored it.
            if (IndexStarLoveFragment.isPageReady(this.indexFragment)) {
                IndexStarLoveFragment.setTrickItem(this.indexFragment, new VerbalTrickItemBean());
                IndexStarLoveFragment.getTrickItem(this.indexFragment).ViewType = VerbalTrickItemBean.STAR;
                IndexStarLoveFragment.getTrickItem(this.indexFragment).startItemBean = IndexStarLoveFragment.getStartBean(this.indexFragment);
                IndexStarLoveFragment.getTrickItems(this.indexFragment).add(IndexStarLoveFragment.getTrickItem(this.indexFragment));
            }
            // The options row is added whether or not excellences and loveTypes are present.
            VerbalTrickItemBean menuItem = new VerbalTrickItemBean();
            menuItem.ViewType = VerbalTrickItemBean.OPTIONS_ITEM;
            menuItem.excellences = IndexStarLoveFragment.getHomePage(this.indexFragment).data.excellences;
            menuItem.loveTypes = IndexStarLoveFragment.getHomePage(this.indexFragment).data.loveTypes;
            IndexStarLoveFragment.getTrickItems(this.indexFragment).add(menuItem);
            // An update check runs only when the response carries version data.
            if (IndexStarLoveFragment.getHomePage(this.indexFragment).data.version != null) {
                UpdateChecker.check(IndexStarLoveFragment.getHostActivity(this.indexFragment), false, IndexStarLoveFragment.getHomePage(this.indexFragment).data.version);
            }
            // A single notify after all rows are added redraws the list once.
            IndexStarLoveFragment.getAdapter(this.indexFragment).notifyDataSetChanged();
            IndexStarLoveFragment.refreshAnswerTime(this.indexFragment);
        }
    }
}
