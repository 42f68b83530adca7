/*
 * Handles the server reply to a like request for one article row. When the parsed reply has code
 * 200, it marks the row at the stored position as liked, adds one to its like count and redraws
 * only that row. Any other parsed reply shows its message as a toast.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;
import com.telrizo.starlove.model.DataStringBean;

import toast.ToastUtil;
import http.SuccessCallback;
import json.GsonParser;

public class ArticleLikeSuccessCallback implements SuccessCallback{
    private final ArticleTeachCourseFragment fragment;
    private final int position;

    public ArticleLikeSuccessCallback(ArticleTeachCourseFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean bean = new GsonParser<DataStringBean>().fromJson(response, DataStringBean.class);
        if (bean != null && bean.code == 200) {
            // The position must still index the same row as when the like was sent.
            fragment.dataList.get(position).listItemBean.likeStatus = 1;
            fragment.dataList.get(position).listItemBean.like++;
            fragment.adapter.notifyItemChanged(position);
        } else if (bean != null) {
            ToastUtil.show(ArticleTeachCourseFragment.getHostActivity(fragment), bean.message);
        }
    }
}
