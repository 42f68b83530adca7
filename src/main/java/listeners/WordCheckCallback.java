/*
 * Parses the code check response and shows a fixed success toast on code 200, or the server's
 * message for any other code.
 */
package listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.model.BaseBean;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * IndexStarLoveFragment 激活码校验（word/check）回调
 */
public class WordCheckCallback implements SuccessCallback {

    public final IndexStarLoveFragment fragment;

    public WordCheckCallback(IndexStarLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        BaseBean bean = new GsonParser<BaseBean>().parse(info, BaseBean.class);
        // A null bean shows nothing. A success changes no page state, it only shows the toast.
        if (bean != null && bean.code == 200) {
            ToastUtil.show(fragment.getActivity(), "激活成功");
        } else if (bean != null) {
            ToastUtil.show(fragment.getActivity(), bean.message);
        }
    }
}
