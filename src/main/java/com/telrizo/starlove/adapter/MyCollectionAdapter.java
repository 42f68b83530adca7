/*
 * Binds saved-item rows, each with a title and a rounded thumbnail that Glide loads from the
 * item's picUrl.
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
 * 收藏列表的适配器
 */

public class MyCollectionAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {

    /**
     * Shared options for every row: a 10 px corner radius and the default_error color as
     * placeholder.
     */
    public RequestOptions imageOptions;

    public MyCollectionAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.adapter_item_collection_list, data);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.default_error);
    }

    @Override
    public void convert(final BaseViewHolder helper, final HomeListItemBean extras) {
        helper.setText(R.id.tvTitle, extras.title);
        // Loads asynchronously into the row's ImageView, so a recycled row shows the placeholder
        // until the new image arrives.
        Glide.with(mContext).load(extras.picUrl).apply(imageOptions).into((ImageView) helper.getView(R.id.imageView));
    }
}
