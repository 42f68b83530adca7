package com.telrizo.starlove.adapter;

import Nb.z_2;

import Wb.g_2;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zb.d_2;

public class VideoListAdapter extends BaseQuickAdapter<VideoItemBean, BaseViewHolder> {

    public g_2 imageOptions;

    public VideoListAdapter(@Nullable List<VideoItemBean> data) {
        super(2131427516, data);
        imageOptions = g_2.a(new z_2
                (10)).h(2131034268);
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
        d_2.f(mContext)
                .load(item.picUrl)
                .a(imageOptions)
                .a((ImageView) helper.getView(2131230943));
        helper.addOnClickListener(2131231001);
    }
}
