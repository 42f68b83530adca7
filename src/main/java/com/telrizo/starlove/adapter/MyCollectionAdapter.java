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
 * 收藏列表的适配器
 */

public class MyCollectionAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {

    public g_2 imageOptions;

    public MyCollectionAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.adapter_item_collection_list, data);
        imageOptions = g_2.a(new z_2(10)).h(R.color.default_error);
    }

    @Override
    public void convert(final BaseViewHolder helper, final HomeListItemBean extras) {
        helper.setText(R.id.tvTitle, extras.title);
        d_2.f(mContext).load(extras.picUrl).a(imageOptions).a((ImageView) helper.getView(R.id.imageView));
    }
}
