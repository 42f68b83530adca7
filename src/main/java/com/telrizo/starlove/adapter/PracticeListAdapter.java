/*
 * Binds practice rows: title, type label, like count and a rounded thumbnail, and tags each row
 * with the item id.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.PracticeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 练习 适配器
 */

public class PracticeListAdapter extends BaseQuickAdapter<PracticeListItemBean, BaseViewHolder> {

    public RequestOptions imageOptions;
    /**
     * Optional label shown in place of each item's own type; null under the one-argument
     * constructor.
     */
    public String customType;

    public PracticeListAdapter(@Nullable List<PracticeListItemBean> data) {
        super(R.layout.practice_item, data);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.default_error);
    }

    public PracticeListAdapter(@Nullable List<PracticeListItemBean> data, String customType) {
        super(R.layout.practice_item, data);
        this.customType = customType;
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.default_error);
    }

    @Override
    public void convert(BaseViewHolder helper, PracticeListItemBean item) {
        helper.setText(R.id.tvTitle, item.title);
        // A null or empty customType falls back to the item's type.
        if (!TextUtils.isEmpty(customType)) {
            helper.setText(R.id.tvType, customType);
        } else {
            helper.setText(R.id.tvType, item.type);
        }
        // Converts the numeric like count to text; passing a bare int to setText would be read as
        // a string resource id.
        helper.setText(R.id.tvLikeCount, "" + item.like);
        Glide.with(mContext).load(item.picUrl).apply(imageOptions).into((ImageView) helper.getView(R.id.imageView));
        // Stores the item id on the row root so a click handler can read it back from the view.
        helper.setTag(R.id.practiceItemRoot, item.id);
    }
}
