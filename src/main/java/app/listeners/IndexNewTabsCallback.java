/*
 * Builds the IndexNew category tabs from a successful classify request. On code 200 it puts a
 * blank classification first and adds the server's list after it. It then picks the tab mode from
 * the total count and asks the fragment to set up its pager. A null parse or any other code does
 * nothing.
 */
package app.listeners;

import android.support.design.widget.TabLayout;

import com.telrizo.starlove.fragment.IndexNewFragment;
import com.telrizo.starlove.model.ClassifyBean;
import com.telrizo.starlove.model.TabClassifyBean;

import json.GsonParser;
import http.SuccessCallback;

/**
 * IndexNew Tabs 加载成功回调
 */
public class IndexNewTabsCallback implements SuccessCallback {
    public final IndexNewFragment fragment;

    public IndexNewTabsCallback(IndexNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        GsonParser<TabClassifyBean> gsonParser = new GsonParser<>();
        TabClassifyBean classifyBean = gsonParser.parse(data, TabClassifyBean.class);
        if (classifyBean != null) {
            if (classifyBean.code == 200) {
                ClassifyBean classification = new ClassifyBean();
                classification.title = "";
                classification.value = "";
                // Classes are added to the existing list, not swapped in for it.
                IndexNewFragment.getClasses(fragment).add(classification);
                IndexNewFragment.getClasses(fragment).addAll(classifyBean.data);
                // The count includes the blank leading entry. Four server categories make five
                // tabs and stay fixed, while five make six and become scrollable.
                if (IndexNewFragment.getClasses(fragment).size() > 5) {
                    IndexNewFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    IndexNewFragment.getTabLayout(fragment).setTabMode(TabLayout.MODE_FIXED);
                }
                IndexNewFragment.triggerPagerSetup(fragment);
            }
        }
    }
}
