/*
 * Applies the result of a request to add the current article to favourites. A code-200 reply marks
 * the page as collected (flag 1, loved icon) and shows a fixed success toast; any other parsed
 * reply puts the unloved icon back and shows the server's message.
 */
package app.listeners;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.BaseBean;

import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

public class CollectAddCallback implements SuccessCallback {
    public final WebViewFragment webViewFragment;

    public CollectAddCallback(WebViewFragment webViewFragment) {
        this.webViewFragment = webViewFragment;
    }

    @Override
    public void onSuccess(String result) {
        GsonParser<BaseBean> parser = new GsonParser<>();
        BaseBean bean = parser.parse(result, BaseBean.class);
        if (bean != null && bean.code == 200) {
            WebViewFragment.getShareIcon(webViewFragment).setImageResource(R.drawable.ic_art_loved);
            WebViewFragment.setCollect(webViewFragment, 1);
            ToastUtil.show(WebViewFragment.getHostActivity(webViewFragment), "收藏成功");
        } else if (bean != null) {
            WebViewFragment.getShareIcon(webViewFragment).setImageResource(R.drawable.ic_art_love);
            ToastUtil.show(WebViewFragment.getHostActivity(webViewFragment), bean.message);
        }
    }
}
