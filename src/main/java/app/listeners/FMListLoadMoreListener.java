package app.listeners;

import com.telrizo.starlove.fragment.FMListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FMListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final FMListFragment fragment;

    public FMListLoadMoreListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        FMListFragment.nextPage(fragment);
        FMListFragment.loadCourses(fragment, FMListFragment.getPage(fragment));
    }
}
