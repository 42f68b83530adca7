/*
 * Handles a successful question-time request for the IndexNew screen. It first triggers the
 * fragment's case-classify step, then parses the response into QuestionTimeBean. On code 200 it
 * adds one title row, followed by one row for each returned entry, to the fragment's item list.
 * The adapter is notified at the end in every case, so a null parse or an error code still redraws
 * the list.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexNewFragment;
import com.telrizo.starlove.model.HomeTitleItemBean;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;

import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

/**
 * IndexNew 数据加载成功回调
 */
public class IndexNewDataLoadCallback implements SuccessCallback {
    public final IndexNewFragment fragment;

    public IndexNewDataLoadCallback(IndexNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        IndexNewFragment.triggerCaseClassify(fragment);
        GsonParser<QuestionTimeBean> parser = new GsonParser<>();
        QuestionTimeBean questionTimeBean = parser.parse(data, QuestionTimeBean.class);
        if (questionTimeBean != null) {
            if (questionTimeBean.code == 200) {
                // The title row wraps a HomeTitleItemBean whose name is set blank.
                VerbalTrickItemBean titleItemBean = new VerbalTrickItemBean();
                titleItemBean.ViewType = VerbalTrickItemBean.TITLE_ITEM;
                HomeTitleItemBean titleItemBean1 = new HomeTitleItemBean();
                titleItemBean1.titleName = "";
                titleItemBean.titleItemBean = titleItemBean1;
                IndexNewFragment.getItems(fragment).add(titleItemBean);
                // Rows are added after the existing items rather than replacing them. For example,
                // three entries add four rows: one TITLE_ITEM and three QUESTION_TIME_ITEM rows.
                for (int i = 0; i < questionTimeBean.data.size(); i++) {
                    VerbalTrickItemBean bean = new VerbalTrickItemBean();
                    bean.ViewType = VerbalTrickItemBean.QUESTION_TIME_ITEM;
                    bean.questionTimeBean = questionTimeBean.data.get(i);
                    IndexNewFragment.getItems(fragment).add(bean);
                }
            } else {
                // Codes other than 200 add no rows and show the server's message.
                ToastUtil.showToast(IndexNewFragment.getHostActivity(fragment), questionTimeBean.message);
            }
        }
        IndexNewFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
