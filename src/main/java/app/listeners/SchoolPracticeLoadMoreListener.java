package app.listeners;

import com.telrizo.starlove.fragment.SchoolPracticeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SchoolPracticeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final SchoolPracticeFragment f;

    public SchoolPracticeLoadMoreListener(SchoolPracticeFragment f){
        this.f = f;
    }

    @Override
    public void onLoadMoreRequested() {

        SchoolPracticeFragment.nextPageNum(f);
        SchoolPracticeFragment.requestPage(f, SchoolPracticeFragment.getPageNum(f));
    }
}
