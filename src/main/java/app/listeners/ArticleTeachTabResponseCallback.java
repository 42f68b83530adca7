/*
 * Fills the article-teaching fragment's categories from a tab response, picks a tab mode to fit
 * them, then builds the pages. Nothing happens on an unparsable or non-200 body.
 */
package app.listeners;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.telrizo.starlove.fragment.ArticleTeachFragment;
import com.telrizo.starlove.model.TabClassifyBean;

import json.GsonParser;
import http.SuccessCallback;

public class ArticleTeachTabResponseCallback implements SuccessCallback {

    public final ArticleTeachFragment f;

    public ArticleTeachTabResponseCallback(ArticleTeachFragment f){
        this.f = f;
    }

    @Override
    public void onSuccess(String response) {
        TabClassifyBean bean = new GsonParser<TabClassifyBean>().parse(response, TabClassifyBean.class);
        if(bean != null && bean.code == 200){
            ArticleTeachFragment.getClassifies(f).addAll(bean.data);
            // The count is taken after addAll. Example: 6 categories give a scrollable strip and a
            // visible back button, which anchors the grid popup; 5 or fewer give a fixed strip
            // without it.
            if(ArticleTeachFragment.getClassifies(f).size() > 5){
                ArticleTeachFragment.getBackButton(f).setVisibility(View.VISIBLE);
                ArticleTeachFragment.getTabLayout(f).setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                ArticleTeachFragment.getBackButton(f).setVisibility(View.GONE);
                ArticleTeachFragment.getTabLayout(f).setTabMode(TabLayout.MODE_FIXED);
            }
            ArticleTeachFragment.setupPages(f);
        }
    }
}
