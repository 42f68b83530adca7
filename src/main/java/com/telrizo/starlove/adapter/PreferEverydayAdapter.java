package com.telrizo.starlove.adapter;

import Nb.z_2;

import Wb.g_2;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.HomeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zb.d_2;

/**
 * 每日一选 适配器
 */

public class PreferEverydayAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {

    public g_2 imageOptions;

    public PreferEverydayAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.adapter_item_prefer_everyday, data);
        imageOptions = g_2.a(new z_2(10)).h(R.color.default_error);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItemBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvType, item.type);
        d_2.f(mContext).load(item.picUrl).a(imageOptions).a((ImageView) helper.getView(R.id.imageView));
    }
}
