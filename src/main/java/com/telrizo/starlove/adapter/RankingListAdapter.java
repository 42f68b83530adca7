/*
 * Binds ranking rows: a sequence number, name, optional sub-name and a hot icon, and puts the
 * whole item on the row as a tag.
 */
package com.telrizo.starlove.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.RankingItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 排行榜列表 适配器
 */

public class RankingListAdapter extends BaseQuickAdapter<RankingItemBean, BaseViewHolder> {

    public RankingListAdapter(@Nullable List<RankingItemBean> data) {
        super(R.layout.ranking_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankingItemBean item) {
        // Shows the raw adapter position, which starts at 0; with no header, the third row shows
        // "2".
        helper.setText(R.id.tvRankingSeq, "" + helper.getAdapterPosition());
        helper.setText(R.id.tvName, item.name);
        if (!TextUtils.isEmpty(item.subName)) {
            helper.setText(R.id.tvAuthorName, "| " + item.subName);
            // BaseViewHolder.setGone with true makes the view visible and with false hides it, so
            // the sub-name shows only when it is non-empty.
            helper.setGone(R.id.tvAuthorName, true);
        } else {
            helper.setGone(R.id.tvAuthorName, false);
        }
        if (item.searchHot == 1) {
            helper.setImageResource(R.id.ivHot, R.drawable.icon_hot);
        } else {
            // Resource id 0 clears the image, so a recycled row loses the hot icon.
            helper.setImageResource(R.id.ivHot, 0);
        }
        // Tags the row root with the full item, so click handling can read every field.
        helper.setTag(R.id.item_ranking_root, item);
    }
}
