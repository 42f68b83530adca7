/*
 * Handles the picture-category reply for the discover page. A code of 200 stores the first
 * category id in fragment.picType and then loads the child pages. Any other code toasts the
 * server's message. A reply that cannot be parsed does nothing.
 */
package listener;

import com.telrizo.starlove.fragment.DiscoverFragment;
import com.telrizo.starlove.model.TabClassifyBean;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * 发现页：取情侣头像的第一个分类，再加载四个子页面
 */
public class PicTypeSuccessCallback implements SuccessCallback {
    public final DiscoverFragment fragment;

    public PicTypeSuccessCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        TabClassifyBean bean = new GsonParser<TabClassifyBean>().parse(result, TabClassifyBean.class);
        if (bean != null) {
            if (bean.code == 200) {
                // bean.data must be non-null here, since a 200 reply without data throws
                // NullPointerException. An empty list leaves picType at its previous value.
                if (!bean.data.isEmpty()) {
                    fragment.picType = bean.data.get(0).id;
                }
                // The child pages load even when the category list is empty.
                DiscoverFragment.loadFragments(fragment);
            } else {
                ToastUtil.show(fragment.getActivity(), bean.message);
            }
        }
    }
}
