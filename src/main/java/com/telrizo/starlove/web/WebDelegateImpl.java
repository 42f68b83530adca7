/*
 * Page holding a single WebView. getLayout creates it as the root view, and initView enables
 * JavaScript, keeps link navigation inside it with a plain WebViewClient, and loads the url stored
 * by create.
 */
package com.telrizo.starlove.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrizo.starlove.base.RainBowDelagate;

/**
 * 网页：一个 WebView，打开 url，页内链接也在其中打开
 */
public class WebDelegateImpl extends RainBowDelagate {

    public WebView webView;

    public static WebDelegateImpl create(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebDelegateImpl delegate = new WebDelegateImpl();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object getLayout() {
        // A new WebView is built on each call, and onCreateView calls this once per view creation,
        // so the field always points at the current view.
        webView = new WebView(getActivity());
        return webView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments().getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }
}
