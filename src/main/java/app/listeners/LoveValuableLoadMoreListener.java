package app.listeners;

import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LoveValuableLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final LoveValuableFragment f;

    public LoveValuableLoadMoreListener(LoveValuableFragment f){
        this.f = f;
    }

    @Override
    public void onLoadMoreRequested() {
        LoveValuableFragment.nextPageNum(f);
        LoveValuableFragment.loadPageFrom(f, LoveValuableFragment.getPageNum(f));
    }
}
