package app.listeners;

import com.telrizo.starlove.fragment.PreferEverydayFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PreferEverydayLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final PreferEverydayFragment fragment;

    public PreferEverydayLoadMoreListener(PreferEverydayFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMoreRequested() {
        fragment.pageNum++;
        PreferEverydayFragment.loadPageFrom(fragment, fragment.pageNum);
    }
}
