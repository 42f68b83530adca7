/*
 * Forwards a click to the web view fragment's popup menu helper, passing the clicked view along
 * with the fragment.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.WebViewFragment;

public class WebViewClickListener implements View.OnClickListener {
    public final WebViewFragment webViewFragment;

    public WebViewClickListener(WebViewFragment webViewFragment) {
        this.webViewFragment = webViewFragment;
    }

    @Override
    public void onClick(View v) {
        WebViewFragment.invokeShowPopupMenu(this.webViewFragment, v);
    }
}
