/*
 * One row of a course list; ViewType says which of the payload fields below applies.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseItemBean implements Serializable{

    /**
     * Starts empty, while the other payload fields start null.
     */
    public List<BannerBean> bannerList = new ArrayList<>();

    /**
     * There is no constructor, so this stays 0, which matches none of the constants, until it is
     * assigned.
     */
    public int ViewType;

    public static final int BANNER = 1;
    public static final int SORT_ITEM = 2;
    public static final int TITLE_ITEM = 3;
    public static final int LIST_ITEM = 4;
    public static final int GRID_NORMAL_ITEM = 5;
    public static final int HORIZONTAL_ITEM = 6;
    public static final int VIDEO_LIST_ITEM = 7;
    public static final int HINT = 9;


    public CourseSortItemBean courseSortItemBean;
    public HomeTitleItemBean courseTitleItemBean;
    public CourseGridItemBean courseGridItemBean;
    public VideoItemBean videoItemBean;


}
