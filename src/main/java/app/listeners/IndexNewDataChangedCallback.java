/*
 * Action callback that redraws the IndexNew list by telling the fragment's adapter that its whole
 * data set changed.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexNewFragment;
import http.ActionCallback;

/**
 * IndexNew 数据变更回调
 */
public class IndexNewDataChangedCallback implements ActionCallback {
    public final IndexNewFragment fragment;

    public IndexNewDataChangedCallback(IndexNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        IndexNewFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
