/*
 * Binds daily-pick rows: title, type and a rounded thumbnail from the item's picUrl.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.HomeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 每日一选 适配器
 */

public class PreferEverydayAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {

    /**
     * Options shared by all rows: a 10 px corner radius and the default_error placeholder color.
     */
    public RequestOptions imageOptions;

    public PreferEverydayAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.adapter_item_prefer_everyday, data);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.default_error);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItemBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvType, item.type);
        // Glide loads the image asynchronously; the placeholder shows until it arrives.
        Glide.with(mContext).load(item.picUrl).apply(imageOptions).into((ImageView) helper.getView(R.id.imageView));
    }
}
