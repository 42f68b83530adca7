package com.telrizo.starlove.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.model.CousersListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class FMListAdapter extends BaseQuickAdapter<CousersListBean, BaseViewHolder> {

    public int selectedIndex=0;
    public RequestOptions requestOptions;

    public FMListAdapter(@Nullable List<CousersListBean> data) {
        super(2131427465, data);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(26)).placeholder(2131034268);
    }

    @Override
    public void convert(BaseViewHolder helper, CousersListBean item) {
        Glide.with(mContext).load(item.bannerUrl).apply(requestOptions).into((ImageView) helper.getView(2131230897));
        helper.setText(2131231311, item.title);
        helper.setText(2131231302, item.author);
        helper.setText(2131231301, item.studyNum);
    }
}
