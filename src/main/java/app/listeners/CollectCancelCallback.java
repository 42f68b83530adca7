/*
 * Applies the result of removing the current article from favourites, mirroring the add callback.
 * On code 200 the flag becomes 0 and the unloved icon is shown; on any other parsed code the loved
 * icon is restored.
 */
package app.listeners;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.BaseBean;

import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

public class CollectCancelCallback implements SuccessCallback {
    public final WebViewFragment webViewFragment;

    public CollectCancelCallback(WebViewFragment webViewFragment) {
        this.webViewFragment = webViewFragment;
    }

    @Override
    public void onSuccess(String result) {
        GsonParser<BaseBean> parser = new GsonParser<>();
        BaseBean bean = parser.parse(result, BaseBean.class);
        if (bean != null && bean.code == 200) {
            WebViewFragment.setCollect(webViewFragment, 0);
            WebViewFragment.getShareIcon(webViewFragment).setImageResource(R.drawable.ic_art_love);
            // Unlike the add path, success shows the server's own message rather than a fixed
            // text.
            ToastUtil.show(WebViewFragment.getHostActivity(webViewFragment), bean.message);
        } else if (bean != null) {
            WebViewFragment.getShareIcon(webViewFragment).setImageResource(R.drawable.ic_art_loved);
            ToastUtil.show(WebViewFragment.getHostActivity(webViewFragment), bean.message);
        }
    }
}
