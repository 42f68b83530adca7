/*
 * Loads the practice tab categories: on code 200 the returned list is appended to the fragment's
 * category list and the pages are built from it.
 */
package app.listeners;

import com.telrizo.starlove.fragment.PracticeFragment;
import com.telrizo.starlove.model.TabClassifyBean;

import json.GsonParser;
import http.SuccessCallback;

public class PracticeClassifyCallback implements SuccessCallback {
    public final PracticeFragment practiceFragment;

    public PracticeClassifyCallback(PracticeFragment practiceFragment) {
        this.practiceFragment = practiceFragment;
    }

    @Override
    public void onSuccess(String result) {
        GsonParser<TabClassifyBean> parser = new GsonParser<>();
        TabClassifyBean bean = parser.parse(result, TabClassifyBean.class);
        if (bean != null && bean.code == 200) {
            // Each successful response appends, so a repeated call adds the categories again;
            // setupPagesFor runs only after the list has been filled.
            PracticeFragment.getClassifyList(practiceFragment).addAll(bean.data);
            PracticeFragment.setupPagesFor(practiceFragment);
        }
    }
}
