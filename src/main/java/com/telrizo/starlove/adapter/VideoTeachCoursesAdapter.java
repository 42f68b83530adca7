/*
 * Binds the video section's mixed list: a header row whose long picture is clickable, three-cell
 * grid rows, and single large rows. Both kinds of video row go through bindVideo, which fills a
 * cell's title, like count, like icon and cover using the parallel id arrays indexed by cell. It
 * also stores the video link, the vip flag and the bean as tags on the play view. Play and like
 * views only register child clicks, and the owning screen reads those tags to play or to like.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.app.Activity;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.HomeItemBean;
import com.telrizo.starlove.model.HomeListItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 视频教学的行：长图介绍入口、三个视频的宫格、单个视频；每个视频可播放、可点赞
 */
public class VideoTeachCoursesAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {

    public Activity activity;
    public RequestOptions imageOptions;

    /**
     * The six arrays are parallel: index i names the views of grid cell i, so they must stay three
     * long and in the same order.
     */
    public int[] playIds = {R.id.leftVideo, R.id.rightVideo, R.id.centerVideo};
    public int[] likeIds = {R.id.leftGv1, R.id.rightGv1, R.id.rightGv2};
    public int[] coverIds = {R.id.iv_cover_1, R.id.iv_cover_2, R.id.iv_cover_3};
    public int[] titleIds = {R.id.tv_title_1, R.id.tv_title_2, R.id.tv_title_3};
    public int[] likeIconIds = {R.id.iv_like_1, R.id.iv_like_2, R.id.iv_like_3};
    public int[] likeNumIds = {R.id.tv_like_1, R.id.tv_like_2, R.id.tv_like_3};

    public VideoTeachCoursesAdapter(Activity activity, List<HomeItemBean> data) {
        super(data);
        this.activity = activity;
        addItemType(HomeItemBean.BANNER, R.layout.item_video_teach_header);
        addItemType(HomeItemBean.GRID_THREE_ITEM, R.layout.item_video_teach_grid);
        addItemType(HomeItemBean.GRID_LARGE_ITEM, R.layout.item_video_teach_single);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.bg_text);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeItemBean item) {
        switch (helper.getItemViewType()) {
            case HomeItemBean.BANNER:
                helper.addOnClickListener(R.id.ivLongPicture);
                break;
            case HomeItemBean.GRID_THREE_ITEM:
                // Reads exactly the first three grid beans; a row holding fewer than three throws
                // IndexOutOfBoundsException.
                for (int i = 0; i < 3; i++) {
                    bindVideo(helper, item.gridItemBean.gridItemBeans.get(i), i, playIds[i], likeIds[i]);
                    helper.addOnClickListener(playIds[i]);
                }
                break;
            case HomeItemBean.GRID_LARGE_ITEM:
                // The large row reuses cell 0's title, like-count, like-icon and cover ids, so its
                // layout must contain those ids, with its own play and like views passed in.
                bindVideo(helper, item.gridItemBean.gridItemBeans.get(0), 0, R.id.shuPeriodVideo, R.id.leftGv2);
                break;
        }
    }

    private void bindVideo(BaseViewHolder helper, HomeListItemBean video, int cell, int playId, int likeId) {
        helper.setText(titleIds[cell], video.title);
        helper.setText(likeNumIds[cell], video.like + "");
        helper.setImageResource(likeIconIds[cell],
                video.likeStatus == 1 ? R.drawable.icon_like_press : R.drawable.icon_like_normal);
        Glide.with(activity)
                .load(video.picUrl)
                .apply(imageOptions)
                .into((ImageView) helper.getView(coverIds[cell]));
        // The plain tag carries the link for playback, and the keyed tags tagId and tagObj add the
        // vip flag and the whole bean.
        helper.setTag(playId, video.videoLink);
        helper.setTag(playId, R.id.tagId, video.showVip);
        helper.setTag(playId, R.id.tagObj, video);
        helper.addOnClickListener(likeId);
    }
}
