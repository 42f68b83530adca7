/*
 * One shared instance with no state hands a URL to the web view it gets from the given delegate,
 * and the page loads there.
 */
package web;

import com.telrizo.starlove.web.WebDelegateImpl;

/**
 * 在网页页面中打开地址
 */
public class AvatarLoader {

    private static final AvatarLoader INSTANCE = new AvatarLoader();

    public static AvatarLoader getInstance() {
        return INSTANCE;
    }

    public void load(WebDelegateImpl delegate, String url) {
        delegate.getWebView().loadUrl(url);
    }
}
