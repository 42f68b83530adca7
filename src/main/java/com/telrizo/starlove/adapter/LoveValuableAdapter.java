package com.telrizo.starlove.adapter;

import Nb.z_2;

import Wb.g_2;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.LoveValuableBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zb.d_2;

public class LoveValuableAdapter extends BaseQuickAdapter<LoveValuableBean.LoveValuableItem, BaseViewHolder> {

    public g_2 imageOptions;

    public LoveValuableAdapter(@Nullable List<LoveValuableBean.LoveValuableItem> data) {
        super(R.layout.adapter_item_love_valuable, data);
        imageOptions = g_2.a(new z_2(20)).h(R.color.default_error);
    }

    @Override
    public void convert(BaseViewHolder helper, LoveValuableBean.LoveValuableItem item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDate, item.date);
        d_2.f(mContext).load(item.thumbnail).a(imageOptions).a((ImageView) helper.getView(R.id.imageView));
    }
}
