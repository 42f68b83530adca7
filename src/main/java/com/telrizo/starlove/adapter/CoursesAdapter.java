/*
 * Binds the course page's mixed list. A CoursesTypeDelegate picks each row's type, the constructor
 * maps every type to a layout, and convert fills that layout from the matching part of a
 * CourseItemBean. Banner rows become an auto-playing image carousel. List, grid and video rows
 * load covers through Glide with one shared rounded-corner option. Horizontal rows get a nested
 * HorizontalListItemAdapter. Clickable views are registered with the base adapter and carry tags
 * (a course id plus a title under R.id.tag_course_type, or a whole bean) for click handlers to
 * read.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.CoursesFragment;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.CourseItemBean;
import com.telrizo.starlove.model.GridItemBean;
import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import listener.CoursesBannerListener;
import listener.CoursesItemClickListener;
import listener.CoursesTypeDelegate;

import loader.BannerImageLoader;

import me.yokeyword.fragmentation.SupportActivity;

import com.bumptech.glide.Glide;

/**
 * 课程页适配器
 */
public class CoursesAdapter extends BaseQuickAdapter<CourseItemBean, BaseViewHolder> {
    /**
     * Declared with the activity type, so inside this class it hides the base adapter's own
     * mContext, and the Glide calls below load against this activity.
     */
    public SupportActivity mContext;

    public static SupportActivity getActivity(CoursesAdapter adapter){
        return adapter.mContext;
    }

    public CoursesFragment fragment;
    public static CoursesFragment getFragment(CoursesAdapter adapter){
        return adapter.fragment;
    }

    /**
     * Shared by the cover loads in convert: 10-pixel rounded corners, with the bg_text color shown
     * until the image arrives.
     */
    public RequestOptions requestOptions;

    public CoursesAdapter(@Nullable List<CourseItemBean> data, SupportActivity context) {
        super(data);
        mContext = context;
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.bg_text);
        // The delegate must be installed before getMultiTypeDelegate() is called below, since the
        // layout registrations are made on it.
        setMultiTypeDelegate(new CoursesTypeDelegate(this));
        screenWidth = DensityUtils.getScreenWidth(context);
        // Integer math that multiplies before dividing: a 1080-pixel-wide screen gives 1080 * 2 /
        // 5 = 432, and a 1081-pixel screen gives 2162 / 5 = 432 once the fraction is dropped.
        bannerHeight = screenWidth * 2/5;
        getMultiTypeDelegate()
                .registerItemType(CourseItemBean.BANNER, R.layout.item_courses_banner)//banner
                .registerItemType(CourseItemBean.SORT_ITEM, R.layout.item_courses_sort)
                .registerItemType(CourseItemBean.HORIZONTAL_ITEM, R.layout.item_list)//横向滑动list
                .registerItemType(CourseItemBean.GRID_NORMAL_ITEM, R.layout.item_courses_grid)//纵向2列list
                .registerItemType(CourseItemBean.LIST_ITEM, R.layout.item_courses_list)//纵向1列list
                .registerItemType(CourseItemBean.HINT, R.layout.item_courses_hint)
                .registerItemType(CourseItemBean.TITLE_ITEM, R.layout.item_courses_title)//标题方块
                .registerItemType(CourseItemBean.VIDEO_LIST_ITEM, R.layout.item_courses_video)//视频List

        ;

    }

    public int screenWidth;
    public int bannerHeight;
    /**
     * 设置banner
     */
    private void setupBanner(BaseViewHolder helper, CourseItemBean item) {
        List<BannerBean> bannerList = item.bannerList;
        // A null or empty list returns early, so the carousel is neither sized nor started.
        if(bannerList == null || bannerList.size() == 0){
            return;
        }
        Banner banner = helper.getView(R.id.banner);
        // LinearLayout params are used, so the banner's parent in item_courses_banner must be a
        // LinearLayout for this size to apply.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(screenWidth, bannerHeight);
        banner.setLayoutParams(params1);//赋予修改后的params

        banner.setImageLoader(new BannerImageLoader());
        // URLs are collected in bannerList order, so carousel page i and bannerList.get(i)
        // describe the same banner, and the listener below receives that same list.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).picUrl);
        }
        banner.setImages(images);
        // Each page stays 6000 ms before the carousel advances, and start() begins playback with
        // the images set above.
        banner.setDelayTime(6000);
        banner.start();
        //设置广告点击事件
        banner.setOnBannerListener(new CoursesBannerListener(this, bannerList));
    }




    //数据绑定
    @Override
    public void convert(BaseViewHolder helper, CourseItemBean item) {
        // The view type comes from the delegate, and each case reads only the bean field for its
        // type: bannerList, courseTitleItemBean, courseGridItemBean or videoItemBean.
        switch (helper.getItemViewType()) {
            case CourseItemBean.BANNER://横幅
                setupBanner(helper, item);
                break;
            case CourseItemBean.TITLE_ITEM://主体内容的标题栏
                helper.setText(R.id.tv_title, item.courseTitleItemBean.titleName);

                helper.addOnClickListener(R.id.tv_item_courses_grid_image_title);
                // The title bean is the tag on the clickable view, so a child-click handler can
                // tell which section was tapped.
                helper.setTag(R.id.tv_item_courses_grid_image_title, item.courseTitleItemBean);
                break;
            case CourseItemBean.LIST_ITEM: {//纵向单列列表
                // Single-column rows show only the first entry of gridItemBeans, so that list must
                // hold at least one course.
                GridItemBean course = item.courseGridItemBean.gridItemBeans.get(0);

                Glide.with(mContext).load(course.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_cover));
                TextView oldPriceView = helper.getView(R.id.tv_old_price);
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing,
                // which draws the old price crossed out.
                oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                // The old price is prefixed with the fullwidth yen sign.
                oldPriceView.setText("\uffe5"+course.oldPrice);
                helper.setText(R.id.tv_item_title, course.title);
                helper.setText(R.id.tv_watch_count, course.studyNum);
                helper.setText(R.id.tv_course_price, course.discountPrice);


                helper.addOnClickListener(R.id.cl_item_courses_list);
                // Two tags go on one view: the plain tag holds the course id and the tag keyed by
                // R.id.tag_course_type holds the title, so one click can read both.
                helper.setTag(R.id.cl_item_courses_list, course.id);
                helper.setTag(R.id.cl_item_courses_list, R.id.tag_course_type, course.title);
                break;
            }
            case CourseItemBean.GRID_NORMAL_ITEM://纵向双列列表
                // With two or more courses the right card is filled from index 1. Two entries show
                // both cards, and one entry shows only the left card.
                if(item.courseGridItemBean.gridItemBeans.size() > 1){//显示右侧的内容
                    helper.setVisible(R.id.iv_item_courses_card, true);
                    GridItemBean rightCourse = item.courseGridItemBean.gridItemBeans.get(1);
                    Glide.with(mContext).load(rightCourse.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_course_right));
                    helper.setText(R.id.tv_course_right_price, ""+rightCourse.discountPrice);
                    helper.setText(R.id.tv_course_right_title, rightCourse.title);
                    helper.setText(R.id.tv_course_right_count, rightCourse.studyNum+"人已购");

                    helper.addOnClickListener(R.id.iv_item_courses_card);
                    helper.setTag(R.id.iv_item_courses_card, rightCourse.id);
                    helper.setTag(R.id.iv_item_courses_card, R.id.tag_course_type, rightCourse.title);
                }else{
                    // Hidden explicitly because holders are recycled, so a one-course row cannot
                    // keep a right card bound for an earlier row.
                    helper.setVisible(R.id.iv_item_courses_card, false);

                }




                // The left card always uses index 0, whatever the list size.
                GridItemBean leftCourse = item.courseGridItemBean.gridItemBeans.get(0);
                Glide.with(mContext).load(leftCourse.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_course_left));
                helper.setText(R.id.tv_course_left_price, ""+leftCourse.discountPrice);
                helper.setText(R.id.tv_course_left_title, leftCourse.title);
                helper.setText(R.id.tv_course_left_count, leftCourse.studyNum+"人已购");

                helper.addOnClickListener(R.id.iv_item_courses_grid);
                helper.setTag(R.id.iv_item_courses_grid, leftCourse.id);
                helper.setTag(R.id.iv_item_courses_grid, R.id.tag_course_type, leftCourse.title);
            break;
            case CourseItemBean.HORIZONTAL_ITEM://横向滑动list
                RecyclerView recyclerView = helper.getView(R.id.rv_list);

                // A new horizontal manager and a new nested adapter are built on every bind of
                // this row, so the inner list always reflects the current item's gridItemBeans.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                recyclerView.setLayoutManager(linearLayoutManager);

                HorizontalListItemAdapter horizontalListItemAdapter = new HorizontalListItemAdapter(item.courseGridItemBean.gridItemBeans);
                recyclerView.setAdapter(horizontalListItemAdapter);

                // Item clicks in the nested list go to a CoursesItemClickListener built with this
                // outer adapter.
                horizontalListItemAdapter.setOnItemClickListener(new CoursesItemClickListener(this));
            break;
            case CourseItemBean.VIDEO_LIST_ITEM:
                VideoItemBean videoItemBean = item.videoItemBean;
                Glide.with(mContext).load(videoItemBean.picUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_cover));
                helper.setText(R.id.tv_item_title, videoItemBean.title);
                helper.setText(R.id.tv_author, videoItemBean.type);
                helper.setText(R.id.tv_watch_count, videoItemBean.like+"人已观看");

                // The whole VideoItemBean is the play icon's tag, not just an id, so the click
                // handler gets every video field.
                helper.setTag(R.id.iv_courses_play_icon, videoItemBean);
                helper.addOnClickListener(R.id.iv_courses_play_icon);


                break;
        }
    }



    /**
     * 横向滑动list的Adapter
     */
    public class HorizontalListItemAdapter extends BaseQuickAdapter<GridItemBean, BaseViewHolder>{

        public HorizontalListItemAdapter(@Nullable List<GridItemBean> data) {
            // Every row uses item_courses_horizontal, passed straight to the base constructor, so
            // no type delegate is needed.
            super(R.layout.item_courses_horizontal, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GridItemBean item) {
            // No requestOptions are applied here, so these covers get neither rounded corners nor
            // the placeholder.
            Glide.with(mContext).load(item.bannerUrl).into((ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_horizontal_title, item.title);
            helper.setText(R.id.tv_study_count, item.studyNum+"人已购");
            helper.setText(R.id.tv_discount_price, item.discountPrice+"元");

            // The id is the plain tag and the title is the tag under R.id.tag_course_type,
            // matching the outer rows.
            helper.setTag(R.id.ll_course_horizontal_item, item.id);
            helper.setTag(R.id.ll_course_horizontal_item, R.id.tag_course_type, item.title);
        }
    }


}
