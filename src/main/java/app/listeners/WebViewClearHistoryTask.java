/*
 * Runnable posted by the upload callback that clears the web view's back history, reaching the
 * fragment through the callback that scheduled it.
 */
package app.listeners;

import com.telrizo.starlove.fragment.WebViewFragment;

public class WebViewClearHistoryTask implements Runnable {

    public final WebViewUploadCallback owner;

    public WebViewClearHistoryTask(WebViewUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WebViewFragment.getWebDelegate(owner.fragment).getWebView().clearHistory();
    }
}
