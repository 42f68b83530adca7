/*
 * Shows exhibition images as square cells one third of the screen wide, loaded through Glide with
 * 15-pixel rounded corners. When a bean's imgUrl is non-empty, that URL is used and the row takes
 * both clicks and long clicks. Otherwise imageUrl is loaded and only long clicks are registered.
 * The chosen URL becomes the row's tag.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.DensityUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.ExhibitionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class ExhibitionAdapter extends BaseQuickAdapter<ExhibitionBean, BaseViewHolder> {

    public Context mContext;
    public RequestOptions requestOptions;
    public int itemSize;

    public ExhibitionAdapter(Context context, @Nullable List<ExhibitionBean> data) {
        super(R.layout.item_exhibition, data);
        mContext = context;
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15)).placeholder(R.color.bg_text);
        int screenWidth = DensityUtils.getScreenWidth(mContext);
        // Integer division: a 1080-pixel screen gives 360-pixel cells, and any remainder is
        // dropped.
        itemSize = screenWidth/3;
    }

    @Override
    public void convert(BaseViewHolder helper, ExhibitionBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);

        // Width and height are both itemSize, and they are set on every bind so recycled views
        // keep the square size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
        imageView.setLayoutParams(params);//赋予修改后的params

        if(!TextUtils.isEmpty(item.imgUrl)){
            Glide.with(mContext).load(item.imgUrl).apply(requestOptions).into(imageView);

            helper.addOnLongClickListener(R.id.ll_exhibition_item);
            helper.addOnClickListener(R.id.ll_exhibition_item);
            helper.setTag(R.id.ll_exhibition_item, item.imgUrl);

        }else{
            Glide.with(mContext).load(item.imageUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_cover));

            helper.addOnLongClickListener(R.id.ll_exhibition_item);
            helper.setTag(R.id.ll_exhibition_item, item.imageUrl);
        }



    }
}
