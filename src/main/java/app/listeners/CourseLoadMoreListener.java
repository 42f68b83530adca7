package app.listeners;

import com.telrizo.starlove.fragment.MyCouserListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CourseLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MyCouserListFragment fragment;

    public CourseLoadMoreListener(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        MyCouserListFragment.nextPageNum(fragment);
        MyCouserListFragment.loadPageFor(fragment, MyCouserListFragment.getPageNum(fragment));
    }
}
