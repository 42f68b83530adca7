/*
 * Binds love-article rows: title, date and a thumbnail loaded by Glide with rounded corners.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.LoveValuableBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class LoveValuableAdapter extends BaseQuickAdapter<LoveValuableBean.LoveValuableItem, BaseViewHolder> {

    /**
     * Shared per-adapter Glide options: a corner radius of 20 px and the default_error color shown
     * while the image loads.
     */
    public RequestOptions imageOptions;

    public LoveValuableAdapter(@Nullable List<LoveValuableBean.LoveValuableItem> data) {
        super(R.layout.adapter_item_love_valuable, data);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(20)).placeholder(R.color.default_error);
    }

    @Override
    public void convert(BaseViewHolder helper, LoveValuableBean.LoveValuableItem item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDate, item.date);
        // mContext is the context field inherited from BaseQuickAdapter.
        Glide.with(mContext).load(item.thumbnail).apply(imageOptions).into((ImageView) helper.getView(R.id.imageView));
    }
}
