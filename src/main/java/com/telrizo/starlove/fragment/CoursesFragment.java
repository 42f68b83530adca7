/*
 * Builds the course home feed. onLazyInitView requests "curriculum" with the banner version number
 * and the stored token, and passes this fragment to CoursesDataCallback, which can reach the
 * fragment through static accessors such as applyCoursesPage and getRefreshLayout. buildItems
 * flattens a CoursesPageBean into CourseItemBean rows, each tagged with a ViewType, and appends
 * them to the items list that CoursesAdapter renders. Pull-to-refresh goes through
 * CoursesRefreshListener, and child clicks go through CoursesChildClickListener, each of which is
 * given this fragment.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.CoursesAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.CourseClassifyBean;
import com.telrizo.starlove.model.CourseGridItemBean;
import com.telrizo.starlove.model.CourseItemBean;
import com.telrizo.starlove.model.CourseSortItemBean;
import com.telrizo.starlove.model.CoursesPageBean;
import com.telrizo.starlove.model.HomeTitleItemBean;
import com.telrizo.starlove.model.VideoItemBean;
import com.telrizo.starlove.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.CoursesRefreshListener;
import app.listeners.CoursesChildClickListener;
import app.listeners.CoursesDataCallback;

import app.util.ListPartitioner;
import app.util.PrefsUtils;

import me.yokeyword.fragmentation.SupportActivity;

public class CoursesFragment extends RainBowDelagate {
    public MyRecyclerView recyclerView;
    public CoursesAdapter adapter;
    /**
     * Shared with CoursesAdapter from initView. buildItems only appends to this list; nothing here
     * removes rows from it.
     */
    public List<CourseItemBean> items = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;

    public CoursesFragment() {
    }

    public static CoursesFragment newInstance() {
        Bundle args = new Bundle();
        CoursesFragment fragment = new CoursesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both accessors return the same host activity.
     */
    public static SupportActivity getContextActivity(CoursesFragment f) {
        return f._mActivity;
    }

    public static SupportActivity getHostActivity(CoursesFragment f) {
        return f._mActivity;
    }

    public static SwipeRefreshLayout getRefreshLayout(CoursesFragment f) {
        return f.refreshLayout;
    }

    /**
     * Static entry points through which callbacks and listeners run the private build and load
     * methods.
     */
    public static void applyCoursesPage(CoursesFragment f, CoursesPageBean bean) {
        f.buildItems(bean);
    }

    public static void reloadCourses(CoursesFragment f) {
        f.loadCourses();
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_couses;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        loadCourses();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        setTitleWithBack(rootView, "恋爱学堂", false);
        recyclerView = (MyRecyclerView ) rootView.findViewById(R.id.rv_courses);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_courses);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new CoursesAdapter(items, _mActivity);
        recyclerView.setAdapter(adapter);
        bindItemClick();
        refreshLayout.setOnRefreshListener(new CoursesRefreshListener(this));
    }

    private void loadCourses() {
        // Uses an empty string as the token when none has been stored.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.builder().url("curriculum").params("bannelVersionNum", AppConstants.BANNER_VERSION_NUM).params("token", token).success(new CoursesDataCallback(this)).build().request();
    }

    /**
     * Appends rows in this order: an optional banner; then, when there are videos, a title row and
     * one row per video; then a HINT row; then, for each course type with courses, a title row
     * followed by its course rows. Example: types A (3 courses), B (0) and C (4) give title A plus
     * one HORIZONTAL_ITEM holding all 3; B is skipped; then title C followed by one
     * GRID_NORMAL_ITEM row per partition of C.
     */
    private void buildItems(CoursesPageBean bean) {
        // A null banner list adds no banner row; a non-null but empty list still adds one.
        if (bean.data.banners!=null){
//            布局1
            CourseItemBean itemBeanBanner=new CourseItemBean();
            itemBeanBanner.ViewType=CourseItemBean.BANNER;
            itemBeanBanner.bannerList =bean.data.banners;
            items.add(itemBeanBanner);
        }
        List<VideoItemBean> videoItemBeans = bean.data.videos;
        // The video title row (the title reads "Recommended videos") is added only when at least
        // one video exists.
        if (videoItemBeans != null && videoItemBeans.size() > 0) {
            //            布局3 课堂视频
            CourseItemBean itemBean3 = new CourseItemBean();
            itemBean3.ViewType = CourseItemBean.TITLE_ITEM;
            HomeTitleItemBean titleItemBean3 = new HomeTitleItemBean();
            titleItemBean3.titleName = "推荐视频";
            itemBean3.courseTitleItemBean = titleItemBean3;
            items.add(itemBean3);

            for (int j = 0; j < videoItemBeans.size(); j++) {
                CourseItemBean itemBean2 = new CourseItemBean();
                itemBean2.ViewType = CourseItemBean.VIDEO_LIST_ITEM;
                VideoItemBean videoItemBean = videoItemBeans.get(j);
                itemBean2.videoItemBean = videoItemBean;
                items.add(itemBean2);
            }
        }

        List<CourseClassifyBean> curriculumTypes = bean.data.curriculumTypes;


        // The HINT row is always added, even when no course type has courses.
        CourseItemBean itemBean4 = new CourseItemBean();
        itemBean4.ViewType=CourseItemBean.HINT;
        items.add(itemBean4);

        // curriculumTypes and each type's curriculums must be non-null. Types with no courses get
        // neither a title row nor course rows.
        for (int i = 0; i < curriculumTypes.size(); i++) {
            if(curriculumTypes.get(i).curriculums.size()==0)
                {
                    continue;
                }
            //            布局3

            CourseItemBean itemBean3 = new CourseItemBean();
            itemBean3.ViewType=CourseItemBean.TITLE_ITEM;
            HomeTitleItemBean titleItemBean3=new HomeTitleItemBean();
            titleItemBean3.id = bean.data.curriculumTypes.get(i).id;
            titleItemBean3.titleName = bean.data.curriculumTypes.get(i).name;
            itemBean3.courseTitleItemBean=titleItemBean3;
            // The check tests the raw index, so only the type at index 0 gets the horizontal row.
            // If that type is empty and skipped, no type gets the horizontal layout.
            items.add(itemBean3);if (i==0){
                //            布局6
                CourseItemBean gridItem=new CourseItemBean();
                gridItem.ViewType=CourseItemBean.HORIZONTAL_ITEM;
                CourseGridItemBean gridItemBean=new CourseGridItemBean();
                gridItemBean.gridItemBeans= curriculumTypes.get(i).curriculums;
                gridItem.courseGridItemBean=gridItemBean;
                items.add(gridItem);
            }else{
                // The course list is split by ListPartitioner.chunkByCopy with an argument of 2.
                // When it returns null, this type gets only its title row.
                List<? extends List> partitions = ListPartitioner.chunkByCopy(bean.data.curriculumTypes.get(i).curriculums, 2);

                if (partitions != null) {
                    for (List partition : partitions) {
//              布局5
                        CourseItemBean gridItem=new CourseItemBean();
                        gridItem.ViewType=CourseItemBean.GRID_NORMAL_ITEM;
                        CourseGridItemBean gridItemBean=new CourseGridItemBean();
                        // Each partition becomes one GRID_NORMAL_ITEM row that holds that
                        // partition's courses.
                        gridItemBean.gridItemBeans.addAll(partition) ;
                        gridItem.courseGridItemBean=gridItemBean;
                        items.add(gridItem);
                    }
                }
            }

        }

    }

    /**
     * Builds a SORT_ITEM row holding three sort entries of types 1, 2 and 3. Their ids are the
     * fixed "1", then typeId, then sortId.
     */
    private CourseItemBean buildSortItem(String typeId,String sortId) {

        CourseItemBean itemBean2 = new CourseItemBean();
        itemBean2.ViewType = CourseItemBean.SORT_ITEM;
        CourseSortItemBean courseSortItemBean = new CourseSortItemBean();
        CourseSortItemBean.SortItemBean item1 = courseSortItemBean.new SortItemBean();
        item1.type = 1;
        item1.id = "1";
        CourseSortItemBean.SortItemBean item2 = courseSortItemBean.new SortItemBean();
        item2.type = 2;
        item2.id = typeId;
        CourseSortItemBean.SortItemBean item3 = courseSortItemBean.new SortItemBean();
        item3.type = 3;
        item3.id = sortId;
        courseSortItemBean.sortItemBeanList.add(item1);
        courseSortItemBean.sortItemBeanList.add(item2);
        courseSortItemBean.sortItemBeanList.add(item3);
        itemBean2.courseSortItemBean = courseSortItemBean;
        return itemBean2;
    }

    private void bindItemClick() {
        // Registers the child click listener once, right after the adapter is created in initView.
        adapter.setOnItemChildClickListener(new CoursesChildClickListener(this));
    }



}
