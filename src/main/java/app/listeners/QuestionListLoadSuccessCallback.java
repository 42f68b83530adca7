/*
 * Builds the question-list tabs from the classify reply. On a 200 reply the returned classes are
 * appended to the fragment's classify list, and one child fragment is created per class with the
 * fragment's time id. The view pager gets a page adapter over those fragments and classes, and the
 * tab layout mirrors it. The raw response is logged whatever the result.
 */
package app.listeners;

import android.util.Log;

import com.telrizo.starlove.adapter.PracticePageAdapter;
import com.telrizo.starlove.fragment.QuestionClassifyListFragment;
import com.telrizo.starlove.fragment.QuestionListFragment;
import com.telrizo.starlove.model.TabClassifyBean;

import http.SuccessCallback;
import json.GsonParser;

public class QuestionListLoadSuccessCallback implements SuccessCallback{
    private final QuestionListFragment fragment;

    public QuestionListLoadSuccessCallback(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        TabClassifyBean bean = new GsonParser<TabClassifyBean>().fromJson(response, TabClassifyBean.class);
        if (bean != null && bean.code == 200) {
            QuestionListFragment.getClassifyList(fragment).addAll(bean.data);
            // The loop walks the whole classify list, not just the new data, so fragments and
            // classes stay paired by index only if both lists start empty.
            for (int i = 0; i < QuestionListFragment.getClassifyList(fragment).size(); i++) {
                QuestionListFragment.getFragments(fragment).add(QuestionClassifyListFragment.newInstance(QuestionListFragment.getTimeId(fragment),
                        QuestionListFragment.getClassifyList(fragment).get(i).id));
            }
            QuestionListFragment.getViewPager(fragment).setAdapter(new PracticePageAdapter(fragment.getChildFragmentManager(),
                    QuestionListFragment.getFragments(fragment), QuestionListFragment.getClassifyList(fragment)));
            QuestionListFragment.getTabLayout(fragment).setupWithViewPager(QuestionListFragment.getViewPager(fragment));
        }
        Log.e("reponse-->", response);
    }
}
