package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.model.CousersListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class CoursesListAdapter extends BaseQuickAdapter<CousersListBean, BaseViewHolder> {

    public int selectedIndex=0;
    public RequestOptions requestOptions;

    public CoursesListAdapter(@Nullable List<CousersListBean> data) {
        super(2131427366, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(2131034268);
    }

    @Override
    public void convert(BaseViewHolder helper, CousersListBean item) {
        Glide.with(mContext).load(item.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(2131230917));
        helper.setText(2131231268, ""+item.discountPrice);
        helper.setText(2131231237, item.title);
        helper.setText(2131231301, item.studyNum+"人学过");

        helper.setTag(2131230984, item.id);
        helper.setTag(2131230984,  2131230809,item.title);
    }
}
