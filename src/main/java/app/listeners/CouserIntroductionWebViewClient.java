/*
 * WebViewClient for the course introduction page that loads every followed link inside the same
 * WebView.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrizo.starlove.fragment.CouserIntroductionFragment;

/**
 * CouserIntroductionFragment WebViewClient
 */
public class CouserIntroductionWebViewClient extends WebViewClient {
    public final CouserIntroductionFragment fragment;

    public CouserIntroductionWebViewClient(CouserIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL here and returning true tells the WebView the link is handled, so the
        // system does not open it elsewhere.
        webView.loadUrl(url);
        return true;
    }
}
