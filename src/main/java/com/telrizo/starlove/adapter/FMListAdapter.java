/*
 * Binds CousersListBean items into item_fm_list rows showing a rounded Glide cover, the title, the
 * author and a study count. No tags or click views are set here.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.CousersListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class FMListAdapter extends BaseQuickAdapter<CousersListBean, BaseViewHolder> {

    public int selectedIndex=0;
    public RequestOptions requestOptions;

    public FMListAdapter(@Nullable List<CousersListBean> data) {
        super(R.layout.item_fm_list, data);
        // Uses a 26-pixel corner radius, larger than the course lists use, with bg_text as the
        // placeholder.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26)).placeholder(R.color.bg_text);
    }

    @Override
    public void convert(BaseViewHolder helper, CousersListBean item) {
        Glide.with(mContext).load(item.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_fm_cover));
        helper.setText(R.id.tv_item_title, item.title);
        helper.setText(R.id.tv_fm_author, item.author);
        helper.setText(R.id.tv_study_count, item.studyNum);
    }
}
