package app.listeners;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.telrizo.starlove.fragment.VideoCourseDetailFragment;

public class VideoCourseDetailTabListener implements TabLayout.c_2 {

    public final VideoCourseDetailFragment f;

    public VideoCourseDetailTabListener(VideoCourseDetailFragment f){
        this.f = f;
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        if (tab.f().toString().trim().equals("课程评价")) {
            VideoCourseDetailFragment.getCommentLayout(f).setVisibility(View.VISIBLE);
            VideoCourseDetailFragment.getPayButton(f).setVisibility(View.GONE);
        } else {
            VideoCourseDetailFragment.getCommentLayout(f).setVisibility(View.GONE);
            VideoCourseDetailFragment.getPayButton(f).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }
}
