/*
 * Binds a single-layout list of CousersListBean courses into item_my_course rows. Each row shows a
 * rounded Glide cover, the discount price, the title and a study count, and its row view is tagged
 * with the course id and title for click handling.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.CousersListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class CoursesListAdapter extends BaseQuickAdapter<CousersListBean, BaseViewHolder> {

    public int selectedIndex=0;
    public RequestOptions requestOptions;

    public CoursesListAdapter(@Nullable List<CousersListBean> data) {
        super(R.layout.item_my_course, data);
        // The corners use a 10-pixel radius, and bg_text shows until the cover loads.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.bg_text);
    }

    @Override
    public void convert(BaseViewHolder helper, CousersListBean item) {
        Glide.with(mContext).load(item.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_cover));
        // Concatenating with the empty string turns the price into text before it is set.
        helper.setText(R.id.tv_discount_price, ""+item.discountPrice);
        helper.setText(R.id.tv_grid_title, item.title);
        helper.setText(R.id.tv_study_count, item.studyNum+"人学过");

        helper.setTag(R.id.ll_my_course_item, item.id);
        helper.setTag(R.id.ll_my_course_item,  R.id.tag_course_type,item.title);
    }
}
