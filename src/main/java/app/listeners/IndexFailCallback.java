/*
 * Action callback for the index fragment. It redraws the whole index adapter from the items it
 * already holds, adding and removing nothing.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexFragment;

import http.ActionCallback;

public class IndexFailCallback implements ActionCallback{
    private final IndexFragment fragment;

    public IndexFailCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        IndexFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
