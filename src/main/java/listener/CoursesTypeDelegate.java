/*
 * Supplies CoursesAdapter each row's view type directly from CourseItemBean.ViewType; the adapter
 * field is kept but never read.
 */
package listener;

import com.telrizo.starlove.adapter.CoursesAdapter;
import com.telrizo.starlove.model.CourseItemBean;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * CoursesAdapter 的行类型：取 CourseItemBean.ViewType
 */
public class CoursesTypeDelegate extends MultiTypeDelegate<CourseItemBean> {
    public final CoursesAdapter adapter;

    public CoursesTypeDelegate(CoursesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(CourseItemBean courseItemBean) {
        // Every ViewType value in the data needs a layout registered for it.
        return courseItemBean.ViewType;
    }
}
