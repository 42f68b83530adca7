/*
 * Each avatar cell is sized to a third of the screen width and loaded with Glide. Click and long
 * click on the image go to the owner's child listeners, which find the image address in the view's
 * tag.
 */
package com.telrizo.starlove.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrizo.starlove.R;
import com.telrizo.starlove.model.AvatarBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 情侣头像格子：每行三张方图，点击看大图，长按保存（图片地址放在 tag 上）
 */
public class CoupleAvatarContentAdapter extends BaseQuickAdapter<AvatarBean, BaseViewHolder> {

    public RequestOptions requestOptions;
    public int itemSize;

    public CoupleAvatarContentAdapter(@Nullable List<AvatarBean> data, int screenWidth) {
        super(R.layout.item_couple_avatar, data);
        requestOptions = RequestOptions.placeholderOf(R.color.bg_text);
        // Integer division: a 1080 px screen gives 360 px cells, and 1081 px also gives 360, so up
        // to two pixels per row stay empty.
        itemSize = screenWidth / 3;
    }

    @Override
    public void convert(BaseViewHolder helper, AvatarBean item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // Applied on every bind, so recycled views always carry the square size.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        Glide.with(mContext).load(item.imageUrl).apply(requestOptions).into(imageView);
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnLongClickListener(R.id.iv_avatar);
        helper.setTag(R.id.iv_avatar, item.imageUrl);
    }
}
