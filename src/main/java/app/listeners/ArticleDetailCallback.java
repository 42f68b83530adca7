/*
 * Handles the article-detail response for a web view page. It parses the JSON into an
 * ArticleDetailBean and, only on code 200, pushes the favourite flag and the comments into the
 * fragment through its static accessors; a null parse or any other code leaves the fragment
 * untouched.
 */
package app.listeners;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.ArticleDetailBean;
import com.telrizo.starlove.model.CouserCommentItem;

import java.util.List;

import json.GsonParser;
import http.SuccessCallback;

public class ArticleDetailCallback implements SuccessCallback {
    public final WebViewFragment webViewFragment;

    public ArticleDetailCallback(WebViewFragment webViewFragment) { this.webViewFragment = webViewFragment; }

    @Override
    public void onSuccess(String result) {
        GsonParser<ArticleDetailBean> parser = new GsonParser<>();
        ArticleDetailBean bean = parser.parse(result, ArticleDetailBean.class);
        if (bean != null && bean.code == 200) {
            WebViewFragment.setCollect(webViewFragment, bean.collect);
            // A collect value of 1 shows the loved drawable, and any other value, including 0,
            // shows the unloved one, on the image view returned by getShareIcon.
            if (WebViewFragment.getCollect(webViewFragment) == 1) {
                WebViewFragment.getShareIcon(webViewFragment).setImageResource(R.drawable.ic_art_loved);
            } else {
                WebViewFragment.getShareIcon(webViewFragment).setImageResource(R.drawable.ic_art_love);
            }
            List<CouserCommentItem> items = bean.comments;
            // Comments are appended to the fragment's existing list rather than replacing it; null
            // or empty lists are skipped.
            if (items != null && items.size() > 0) {
                WebViewFragment.getComments(webViewFragment).addAll(bean.comments);
            }
        }
    }
}
