/*
 * Course page response whose data carries banners, course categories and videos.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.List;

public class CoursesPageBean extends BaseBean {

    public CoursesBean data;

    /**
     * Non-static inner class, so an instance is tied to an enclosing CoursesPageBean.
     */
    public class CoursesBean implements Serializable{
        public List<BannerBean> banners;
        public List<CourseClassifyBean> curriculumTypes;
        public List<VideoItemBean> videos;
    }
}
