/*
 * Loads the web page whose URL is passed under "webUrl" into a WebView set up by IoUtils.init,
 * with a CouserIntroductionWebViewClient that receives this fragment.
 */
package com.telrizo.starlove.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;

import app.listeners.CouserIntroductionWebViewClient;

import web.IoUtils;

public class CouserIntroductionFragment extends RainBowDelagate {
    public CouserIntroductionFragment() {
    }

    public static CouserIntroductionFragment newInstance(String webUrl) {
        Bundle args = new Bundle();
        args.putString("webUrl", webUrl);
        CouserIntroductionFragment fragment = new CouserIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_couser_introduction;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Null when the fragment was created without a "webUrl" argument.
        String webUrl = getArguments().getString("webUrl");

        WebView webView = rootView.findViewById(R.id.wb_introduction);
        IoUtils SettingUtil = new IoUtils();
        // Keeps the WebView returned by init, and that is the instance the client and URL are set
        // on.
        webView = SettingUtil.init(webView);
        webView.setWebViewClient(new CouserIntroductionWebViewClient(this));
        webView.loadUrl(webUrl);
    }


}
