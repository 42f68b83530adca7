/*
 * Handles the love-stage reply for the home feed. On a 200 reply with data, it appends a title row
 * and then one QUESTION_TIME_ITEM row per stage to the fragment's shared item list, and the
 * adapter is told to redraw. Any other code toasts the server's message, and an unparsable reply
 * adds nothing.
 */
package listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.model.HomeTitleItemBean;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * IndexStarLoveFragment 恋爱阶段（youaskianswer/time）回调：每个阶段一行
 */
public class IndexTimeCallback implements SuccessCallback {

    public final IndexStarLoveFragment fragment;

    public IndexTimeCallback(IndexStarLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        GsonParser<QuestionTimeBean> parser = new GsonParser<>();
        QuestionTimeBean questionTimeBean = parser.parse(info, QuestionTimeBean.class);
        if (questionTimeBean != null) {
            if (questionTimeBean.code == 200 && questionTimeBean.data != null) {
                VerbalTrickItemBean titleItem = new VerbalTrickItemBean();
                titleItem.ViewType = VerbalTrickItemBean.TITLE_ITEM;
                titleItem.titleItemBean = new HomeTitleItemBean();
                titleItem.titleItemBean.titleName = "情感百科";
                // Rows are appended to what the list already holds, never replaced. Their place in
                // the feed therefore depends on what other callbacks added first, and a second
                // call adds a second title and repeats the rows.
                IndexStarLoveFragment.getTrickItems(fragment).add(titleItem);
                // An empty data list adds only the title row.
                for (int i = 0; i < questionTimeBean.data.size(); i++) {
                    VerbalTrickItemBean item = new VerbalTrickItemBean();
                    item.ViewType = VerbalTrickItemBean.QUESTION_TIME_ITEM;
                    item.questionTimeBean = questionTimeBean.data.get(i);
                    IndexStarLoveFragment.getTrickItems(fragment).add(item);
                }
            } else {
                ToastUtil.show(fragment.getActivity(), questionTimeBean.message);
            }
        }
        // The redraw runs in every case, even when nothing was added.
        IndexStarLoveFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
