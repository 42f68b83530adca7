package app.listeners;

import com.telrizo.starlove.fragment.MyCollectionFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CollectionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final MyCollectionFragment fragment;

    public CollectionLoadMoreListener(MyCollectionFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMoreRequested() {
        MyCollectionFragment.nextPageNum(fragment);
        MyCollectionFragment.loadPageFrom(fragment, MyCollectionFragment.getPageNum(fragment));
    }
}
