/*
 * Routes taps on child views of the courses list to a destination chosen by the view's id, reading
 * what it needs from tags the adapter set on that view. The play icon opens the video player from
 * a VideoItemBean tag. The grid title opens either VideoTeachFragment or CouserListFragment. The
 * list row, grid image and card each open VideoCourseDetailFragment from a String id tag plus a
 * title stored under R.id.tag_course_type. Every navigation goes through the fragment's host
 * activity start method.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.CoursesFragment;
import com.telrizo.starlove.fragment.CouserListFragment;
import com.telrizo.starlove.fragment.VideoCourseDetailFragment;
import com.telrizo.starlove.fragment.VideoTeachFragment;
import com.telrizo.starlove.model.HomeTitleItemBean;
import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.AppUtils;

/**
 * CoursesFragment 子项点击事件
 */
public class CoursesChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Fragment that supplies the context and host activity each branch uses to navigate.
     */
    public final CoursesFragment fragment;

    public CoursesChildClickListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter holderBaseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_courses_play_icon:
                VideoItemBean model = (VideoItemBean) view.getTag();
                AppUtils.openVideoPlayer(CoursesFragment.getContextActivity(fragment), model.videoLink, model.showVip, false);
                break;
            case R.id.tv_item_courses_grid_image_title:
                HomeTitleItemBean titleBean = (HomeTitleItemBean) view.getTag();
                // When the title tag is missing, the tap does nothing.
                if (titleBean != null) {
                    // A title without an id opens the general video-teach screen. A title with an
                    // id opens the course list for that id and title name.
                    if (titleBean.id == null) {
                        CoursesFragment.getHostActivity(fragment).start(VideoTeachFragment.newInstance());
                    } else {
                        CoursesFragment.getHostActivity(fragment).start(CouserListFragment.newInstance(titleBean.id, titleBean.titleName));
                    }
                }
                break;
            // The three detail cases share one shape: the plain tag is the id, the keyed tag is
            // the title, and newInstance takes the title first.
            case R.id.cl_item_courses_list:
                String courseId = (String) view.getTag();
                String courseTitle = (String) view.getTag(R.id.tag_course_type);
                CoursesFragment.getHostActivity(fragment).start(VideoCourseDetailFragment.newInstance(courseTitle, courseId));
                break;
            case R.id.iv_item_courses_grid:
                String courseId2 = (String) view.getTag();
                String courseTitle2 = (String) view.getTag(R.id.tag_course_type);
                CoursesFragment.getHostActivity(fragment).start(VideoCourseDetailFragment.newInstance(courseTitle2, courseId2));
                break;
            case R.id.iv_item_courses_card:
                String videoId = (String) view.getTag();
                String courseTitle3 = (String) view.getTag(R.id.tag_course_type);
                CoursesFragment.getHostActivity(fragment).start(VideoCourseDetailFragment.newInstance(courseTitle3, videoId));
                break;
        }
    }
}
