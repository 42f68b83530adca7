package listener;

import com.telrizo.starlove.fragment.DiscoverFragment;

import http.ErrorCallback;

/**
 * 发现页：分类取不到时仍加载子页面（情侣头像页没有分类）
 */
public class PicTypeErrorCallback implements ErrorCallback {
    public final DiscoverFragment fragment;

    public PicTypeErrorCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        DiscoverFragment.loadFragments(fragment);
    }
}
