/*
 * Binds a single-layout list of VideoItemBean rows, showing title, like count, VIP badge, liked
 * icon and a rounded Glide cover, and sends taps on the like icon to the base adapter's item-child
 * click callback.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class VideoListAdapter extends BaseQuickAdapter<VideoItemBean, BaseViewHolder> {

    public RequestOptions imageOptions;

    public VideoListAdapter(@Nullable List<VideoItemBean> data) {
        super(R.layout.item_video_list, data);
        // Corner radius 10 plus a colour placeholder, shared by every cover load in this adapter.
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners
                (10)).placeholder(R.color.bg_text);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoItemBean item) {
        helper.setText(R.id.tv_video_title,item.title);
        // The empty-string suffix keeps the int like count from being read as a string resource
        // id.
        helper.setText(R.id.tv_like_count,item.like+"");

        // showVip 1 makes the badge visible; any other value removes it from the layout.
        if (item.showVip == 1){
            helper.setGone(R.id.tv_video_vip,true);
        }else{
            helper.setGone(R.id.tv_video_vip,false);
        }
        // Only likeStatus 1 shows the pressed icon; every other value shows the normal one.
        if (item.likeStatus == 1){
            helper.setImageResource(R.id.iv_video_like,R.drawable.icon_like_press);
        }else{
            helper.setImageResource(R.id.iv_video_like,R.drawable.icon_like_normal);
        }
        // mContext here is the context field inherited from the base adapter.
        Glide.with(mContext)
                .load(item.picUrl)
                .apply(imageOptions)
                .into((ImageView) helper.getView(R.id.iv_video_cover));
        helper.addOnClickListener(R.id.iv_like);
    }
}
