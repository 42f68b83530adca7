package com.telrizo.starlove.adapter;

import Nb.z_2;

import Wb.g_2;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.PracticeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zb.d_2;

/**
 * 练习 适配器
 */

public class PracticeListAdapter extends BaseQuickAdapter<PracticeListItemBean, BaseViewHolder> {

    public g_2 imageOptions;
    public String customType;

    public PracticeListAdapter(@Nullable List<PracticeListItemBean> data) {
        super(R.layout.practice_item, data);
        imageOptions = g_2.a(new z_2(10)).h(R.color.default_error);
    }

    public PracticeListAdapter(@Nullable List<PracticeListItemBean> data, String customType) {
        super(R.layout.practice_item, data);
        this.customType = customType;
        imageOptions = g_2.a(new z_2(10)).h(R.color.default_error);
    }

    @Override
    public void convert(BaseViewHolder helper, PracticeListItemBean item) {
        helper.setText(R.id.tvTitle, item.title);
        if (!TextUtils.isEmpty(customType)) {
            helper.setText(R.id.tvType, customType);
        } else {
            helper.setText(R.id.tvType, item.type);
        }
        helper.setText(R.id.tvLikeCount, "" + item.like);
        d_2.f(mContext).load(item.picUrl).a(imageOptions).a((ImageView) helper.getView(R.id.imageView));
        helper.setTag(R.id.practiceItemRoot, item.id);
    }
}
