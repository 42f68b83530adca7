package app.listeners;

import com.telrizo.starlove.fragment.ShowGroupContentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ShowGroupLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final ShowGroupContentFragment f;

    public ShowGroupLoadMoreListener(ShowGroupContentFragment f){
        this.f = f;
    }

    @Override
    public void onLoadMoreRequested() {
        ShowGroupContentFragment.nextPageNum(f);
        f.requestContent();
    }
}
