/*
 * Applies a course detail response. A code-200 body passes the whole parsed bean to the fragment
 * for display, another code shows the server message, and an unparsable body does nothing.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VideoCourseDetailFragment;
import com.telrizo.starlove.model.CousersDeatilListBean;

import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

public class VideoCourseDetailResponseCallback implements SuccessCallback {

    public final VideoCourseDetailFragment f;

    public VideoCourseDetailResponseCallback(VideoCourseDetailFragment f){
        this.f = f;
    }

    @Override
    public void onSuccess(String response) {
        CousersDeatilListBean bean = new GsonParser<CousersDeatilListBean>().parse(response, CousersDeatilListBean.class);
        if (bean != null && bean.code == 200) {
            VideoCourseDetailFragment.applyCourseDetail(f, bean);
        } else if (bean != null) {
            ToastUtil.show(VideoCourseDetailFragment.getHostActivity(f), bean.message);
        }
    }
}
