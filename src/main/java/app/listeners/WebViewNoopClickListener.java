/*
 * Click listener whose onClick is empty, so attaching it to a view makes clicks there do nothing.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.WebViewFragment;

public class WebViewNoopClickListener implements View.OnClickListener {

    public final WebViewFragment fragment;

    public WebViewNoopClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
