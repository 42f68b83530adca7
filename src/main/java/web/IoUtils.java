/*
 * Changes the settings of the WebView passed in and returns that same instance, so the call can
 * wrap a view inline. Nothing is kept between calls.
 */
package web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 网页控件的设置：开启 JavaScript、DOM 存储，页面适应屏幕宽度
 */
public class IoUtils {

    public WebView init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return webView;
    }
}
