package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class VideoListAdapter extends BaseQuickAdapter<VideoItemBean, BaseViewHolder> {

    public RequestOptions imageOptions;

    public VideoListAdapter(@Nullable List<VideoItemBean> data) {
        super(2131427516, data);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners
                (10)).placeholder(2131034268);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoItemBean item) {
        helper.setText(2131231322,item.title);
        helper.setText(2131231231,item.like+"");

        if (item.showVip == 1){
            helper.setGone(2131231240,true);
        }else{
            helper.setGone(2131231240,false);
        }
        if (item.likeStatus == 1){
            helper.setImageResource(2131230900,2131165489);
        }else{
            helper.setImageResource(2131230900,2131165490);
        }
        Glide.with(mContext)
                .load(item.picUrl)
                .apply(imageOptions)
                .into((ImageView) helper.getView(2131230943));
        helper.addOnClickListener(2131231001);
    }
}
