/*
 * Opens a course detail page for the clicked course, taking its title and id from the fragment's
 * courses list at the clicked position.
 */
package listeners;

import android.view.View;

import com.telrizo.starlove.fragment.CouserListFragment;
import com.telrizo.starlove.fragment.VideoCourseDetailFragment;
import com.telrizo.starlove.model.CousersListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * CouserListFragment 课程点击：打开课程详情
 */
public class CouserListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CouserListFragment fragment;

    public CouserListItemClickListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This indexes fragment.courses, not the adapter argument, so the adapter must show that
        // same list in the same order.
        CousersListBean course = fragment.courses.get(position);
        CouserListFragment.getHostActivity(fragment).start(VideoCourseDetailFragment.newInstance(course.title, course.id));
    }
}
