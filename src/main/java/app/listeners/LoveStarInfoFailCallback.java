/*
 * Action callback for the star-info fragment that writes one fixed error-level log line and leaves
 * the fragment and its views unchanged.
 */
package app.listeners;

import android.util.Log;

import com.telrizo.starlove.fragment.LoveStarInfoFragment;

import http.ActionCallback;

public class LoveStarInfoFailCallback implements ActionCallback{
    private final LoveStarInfoFragment fragment;

    public LoveStarInfoFailCallback(LoveStarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        Log.e("w", "dddddd");
    }
}
