/*
 * Handles the response to posting a course comment. It parses the response into a BaseBean; on
 * code 200 it clears the comment input and shows a toast that the comment was submitted and will
 * appear after review, otherwise it shows the server's message.
 */
package app.listeners;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

import com.telrizo.starlove.fragment.VideoCourseDetailFragment;
import com.telrizo.starlove.model.BaseBean;

public class CourseCommentCallback implements SuccessCallback {

    public final VideoCourseDetailFragment fragment;

    public CourseCommentCallback(VideoCourseDetailFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        GsonParser<BaseBean> parser = new GsonParser<>();
        BaseBean baseBean = parser.parse(result, BaseBean.class);
        // A null parse result shows no toast and leaves the typed comment in the input.
        if (baseBean != null && baseBean.code == 200) {
            VideoCourseDetailFragment.getCommentInput(fragment).setText("");
            ToastUtil.show(VideoCourseDetailFragment.getHostActivity(fragment), "评价成功,后台人员审核后显示");
        } else if (baseBean != null) {
            ToastUtil.show(VideoCourseDetailFragment.getHostActivity(fragment), baseBean.message);
        }
    }
}
