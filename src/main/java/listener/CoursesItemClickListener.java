/*
 * Opens a course detail page when an item in a course list is clicked, reading the id and title
 * from tags on the clicked view rather than from the adapter's data.
 */
package listener;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.CoursesAdapter;
import com.telrizo.starlove.fragment.VideoCourseDetailFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 课程页横向列表的点击：打开课程详情
 */
public class CoursesItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CoursesAdapter adapter;

    public CoursesItemClickListener(CoursesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Both tags must be Strings: the plain tag holds the id and tag_course_type holds the
        // title. Tags of any other type throw ClassCastException.
        String courseId = (String) view.getTag();
        String courseTitle = (String) view.getTag(R.id.tag_course_type);
        CoursesAdapter.getActivity(adapter).start(VideoCourseDetailFragment.newInstance(courseTitle, courseId));
    }
}
