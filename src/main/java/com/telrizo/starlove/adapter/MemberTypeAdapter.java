/*
 * Binds membership plan rows and highlights the chosen one with a position-to-boolean map. Call
 * refreshSelection before the first bind so row 0 starts selected; convert reads selectedMap with
 * no null check. setSelectedPosition then moves the highlight and redraws all rows.
 */
package com.telrizo.starlove.adapter;

import base.AppContext;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.RelativeLayout;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.MemberListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberTypeAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {

    /**
     * Position currently marked true in selectedMap; setSelectedPosition clears it when the
     * highlight moves.
     */
    public int selectedPosition = 0;
    /**
     * Same list passed to the base adapter; refreshSelection sizes the map from it.
     */
    public List<MemberListBean> memberList;
    public SparseBooleanArray selectedMap;//保存已选中项的map

    public MemberTypeAdapter(@Nullable List<MemberListBean> data) {
        super(R.layout.adapter_item_member, data);
        this.memberList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberListBean item) {

        RelativeLayout rlContainer = helper.getView(R.id.rlContainer);
        // Selected rows get the highlighted background and the theme color on all four texts;
        // other rows get the normal background with deep or gray text.
        if (selectedMap.get(helper.getAdapterPosition())) {
            rlContainer.setBackgroundResource(R.drawable.shape_member_btm_bg_selected);
            helper.setTextColor(R.id.tvTypeTitle, AppContext.getContext().getResources().getColor(R.color.theme_color));
            helper.setTextColor(R.id.tvCurrIndate, AppContext.getContext().getResources().getColor(R.color.theme_color));
            helper.setTextColor(R.id.tvTypeDuration, AppContext.getContext().getResources().getColor(R.color.theme_color));
            helper.setTextColor(R.id.tvRemark, AppContext.getContext().getResources().getColor(R.color.theme_color));

        } else {
            rlContainer.setBackgroundResource(R.drawable.shape_member_btm_bg);
            helper.setTextColor(R.id.tvTypeTitle, AppContext.getContext().getResources().getColor(R.color.text_deep));
            helper.setTextColor(R.id.tvCurrIndate, AppContext.getContext().getResources().getColor(R.color.text_gray));
            helper.setTextColor(R.id.tvTypeDuration, AppContext.getContext().getResources().getColor(R.color.text_gray));
            helper.setTextColor(R.id.tvRemark, AppContext.getContext().getResources().getColor(R.color.text_deep));
        }
        helper.setText(R.id.tvTypeTitle, item.title);
        // Concatenating with an empty string turns the price into text; tvTypeDuration is only
        // recolored here and never given text.
        helper.setText(R.id.tvCurrIndate, "" + item.price);
        helper.setText(R.id.tvRemark, item.remark);

        // Position 1 and position 2 each get their own label; position 0 and every position from 3
        // up show the same "限时" tag.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tvAdLabel, "限时");
        } else if (helper.getAdapterPosition() == 1) {
            helper.setText(R.id.tvAdLabel, "推荐");
        } else if (helper.getAdapterPosition() == 2) {
            helper.setText(R.id.tvAdLabel, "送价值998元聊天课程");
        } else {
            helper.setText(R.id.tvAdLabel, "限时");
        }
    }

    /**
     * Appends the duration and a parenthesised unit for unit codes 1 (day), 2 (month) and 3
     * (year); any other code returns the title unchanged. Example: title "VIP", indate 3, unit 2
     * gives "VIP3(月)".
     */
    private String buildTitleWithDate(MemberListBean item) {
        StringBuffer titleSb = new StringBuffer(item.title);
        switch (item.indateUnit) {
            case 1:
                titleSb.append(item.indate);
                titleSb.append("(").append("天").append(")");
                break;
            case 2:
                titleSb.append(item.indate);
                titleSb.append("(").append("月").append(")");
                break;
            case 3:
                titleSb.append(item.indate);
                titleSb.append("(").append("年").append(")");
                break;
        }
        return titleSb.toString();
    }

    /**
     * Does nothing when the position is already selected; otherwise it marks the new row true and
     * the old row false, then redraws every row.
     */
    public void setSelectedPosition(int newPosition) {
        if (newPosition != selectedPosition) {
            selectedMap.put(newPosition, true);
            selectedMap.put(selectedPosition, false);
            notifyDataSetChanged();
            selectedPosition = newPosition;
        }
    }

    /**
     * Rebuilds the map with row 0 true and all other rows false; it does not reset
     * selectedPosition or redraw the list.
     */
    public void refreshSelection() {
        selectedMap = new SparseBooleanArray(memberList.size());
        for (int i = 0; i < memberList.size(); i++) {
            if (i == 0) {
                selectedMap.append(i, true);
            } else {
                selectedMap.append(i, false);
            }
        }
    }
}
