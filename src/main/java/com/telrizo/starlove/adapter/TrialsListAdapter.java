/*
 * Binds test rows and cycles three background and text-color styles by row position. Each row's
 * id, title and showVip value are stored as keyed tags on the row root.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.TrialsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 测试 列表页
 */

public class TrialsListAdapter extends BaseQuickAdapter<TrialsBean, BaseViewHolder> {

    public RequestOptions imageOptions;
    /**
     * Indexed in step with textColors; both arrays are read with position % 3.
     */
    public int[] backgroundRes = {R.drawable.shape_trials_bottom_purple, R.drawable.shape_trials_bottom_pink, R.drawable.shape_trials_bottom_red};
    public int[] textColors = {R.color.text_dark, R.color.text_purple, R.color.text_pink};

    public TrialsListAdapter(@Nullable List<TrialsBean> data) {
        super(R.layout.adapter_item_trials_list, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final TrialsBean item) {
        // Cycles styles every three rows; for example position 4 gives index 1, the pink
        // background with purple text.
        int pos = helper.getPosition() % 3;
        helper.setBackgroundRes(R.id.root_trials_item, backgroundRes[pos]);
        helper.setTextColor(R.id.tvTrialsFrom, mContext.getResources().getColor(textColors[pos]));
        helper.setText(R.id.tvName, item.title);
        helper.setText(R.id.tvPeopleCount, item.number + "人已测");
        // Keyed tags store the id, title and showVip flag on the root, using view ids as keys.
        helper.setTag(R.id.root_trials_item, R.id.iv_header, item.id);
        helper.setTag(R.id.root_trials_item, R.id.titleTextView, item.title);
        helper.setTag(R.id.root_trials_item, R.id.showVipView, item.showVip);
    }
}
