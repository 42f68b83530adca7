/*
 * Builds the index list after the question-time request returns. On a 200 reply it appends a title
 * row, then one question-time row per returned entry; on another parsed reply it shows the message
 * instead. It then appends one list row per word category from the already loaded home page and
 * redraws the adapter.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.model.GenericsBaseBean;
import com.telrizo.starlove.model.HomeTitleItemBean;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;

import toast.ToastUtil;
import http.SuccessCallback;
import json.GsonParser;

public class IndexDataSuccessCallback implements SuccessCallback{
    private final IndexFragment fragment;

    public IndexDataSuccessCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        GenericsBaseBean<QuestionTimeBean> levelInfo = new GsonParser<QuestionTimeBean>().fromJson(response, QuestionTimeBean.class);
        if (levelInfo != null && levelInfo.code == 200) {
            VerbalTrickItemBean verbalTrickItemBean = new VerbalTrickItemBean();
            verbalTrickItemBean.ViewType = VerbalTrickItemBean.TITLE_ITEM;
            HomeTitleItemBean titleItemBean = new HomeTitleItemBean();
            titleItemBean.titleName = "情感百科";
            verbalTrickItemBean.titleItemBean = titleItemBean;
            IndexFragment.getItems(fragment).add(verbalTrickItemBean);
            // Rows are appended in server order after the title row, so a reply with three entries
            // adds four rows in total.
            for (int i = 0; i < levelInfo.data.size(); i++) {
                VerbalTrickItemBean itemBean = new VerbalTrickItemBean();
                itemBean.ViewType = VerbalTrickItemBean.QUESTION_TIME_ITEM;
                itemBean.questionTimeBean = levelInfo.data.get(i);
                IndexFragment.getItems(fragment).add(itemBean);
            }
        } else if (levelInfo != null) ToastUtil.show(IndexFragment.getHostActivity(fragment), levelInfo.message);

        // The home page must already be loaded, since its word categories are read here whether or
        // not the question-time request succeeded.
        for (int i = 0; i < IndexFragment.getHomePage(fragment).data.wordInfo.categorys.size(); i++) {
            VerbalTrickItemBean itemBean = new VerbalTrickItemBean();
            itemBean.ViewType = VerbalTrickItemBean.LIST_ITEM;
            itemBean.verbalTrickCategorys = IndexFragment.getHomePage(fragment).data.wordInfo.categorys.get(i);
            IndexFragment.getItems(fragment).add(itemBean);
        }
        IndexFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
