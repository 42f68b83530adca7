/*
 * Opens the course detail screen for a tapped course row. The course id and title come from tags
 * set on the row's view, not from the adapter data.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.MyCouserListFragment;
import com.telrizo.starlove.fragment.VideoCourseDetailFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CourseItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MyCouserListFragment fragment;

    public CourseItemClickListener(MyCouserListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The default tag holds the id and the tag keyed by R.id.tag_course_type holds the title.
        // Both must be Strings or null, or the casts throw; newInstance takes the title first,
        // then the id.
        String courseId = (String) view.getTag();
        String courseTitle = (String) view.getTag(R.id.tag_course_type);
        MyCouserListFragment.getHostActivity(fragment).start(
                VideoCourseDetailFragment.newInstance(courseTitle ,courseId)
        );
    }
}
