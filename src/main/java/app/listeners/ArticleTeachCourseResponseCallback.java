/*
 * Turns a question-time response into list rows for the course fragment. Each entry of a code-200
 * response becomes a HomeItemBean row appended to dataList, while any other parsed code shows the
 * server message.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;
import com.telrizo.starlove.model.HomeItemBean;
import com.telrizo.starlove.model.QuestionTimeBean;

import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

public class ArticleTeachCourseResponseCallback implements SuccessCallback {

    public final ArticleTeachCourseFragment f;

    public ArticleTeachCourseResponseCallback(ArticleTeachCourseFragment f){
        this.f = f;
    }

    @Override
    public void onSuccess(String data) {
        QuestionTimeBean bean = new GsonParser<QuestionTimeBean>().parse(data, QuestionTimeBean.class);
        if(bean != null && bean.code == 200){
            for(int i = 0; i < bean.data.size(); i++){
                HomeItemBean item = new HomeItemBean(HomeItemBean.QUESTION_TIME_ITEM);
                item.ViewType = HomeItemBean.QUESTION_TIME_ITEM;
                item.questionTimeBean = bean.data.get(i);
                f.dataList.add(item);
            }
        } else if (bean != null) {
            ToastUtil.show(ArticleTeachCourseFragment.getHostActivity(f), bean.message);
        }

        // Runs on every path, including an unparsable body, so the list is redrawn even when
        // nothing was added.
        f.adapter.notifyDataSetChanged();
    }
}
