package app.listeners;

import com.telrizo.starlove.fragment.TrialsListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TrialsLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final TrialsListFragment fragment;

    public TrialsLoadMoreListener(TrialsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        TrialsListFragment.nextPageNum(fragment);
        TrialsListFragment.reloadData(fragment);
    }
}
