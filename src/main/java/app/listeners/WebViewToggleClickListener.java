/*
 * Collect toggle for the web view. When the fragment's collect state is 1 it cancels collecting
 * the current article; otherwise it collects it, so any value other than 1 counts as not
 * collected.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.WebViewFragment;

public class WebViewToggleClickListener implements View.OnClickListener {

    public final WebViewFragment fragment;

    public WebViewToggleClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(WebViewFragment.getCollect(fragment) == 1){
            WebViewFragment.invokeCancelCollect(fragment, WebViewFragment.getArticleId(fragment));
        }else{
            WebViewFragment.invokeCollectCase(fragment, WebViewFragment.getArticleId(fragment));
        }
    }
}
