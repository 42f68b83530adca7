/*
 * Category menu that tracks one selected index. convert shows the row at that index in the theme
 * colour on white, and every other row in the deep text colour on bg_text. selectItem moves the
 * index and redraws the whole list.
 */
package com.telrizo.starlove.adapter;

import android.support.annotation.Nullable;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.ClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 分类菜单（情侣头像、展示面）：显示分类标题，选中项高亮
 */
public class CoupleAvatarMenuAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    public int selectedPosition = 0;

    public CoupleAvatarMenuAdapter(@Nullable List<ClassifyBean> data) {
        super(R.layout.item_couple_avatar_menu, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.tv_menu_title, item.title);
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setTextColor(R.id.tv_menu_title, mContext.getResources().getColor(R.color.theme_color));
            helper.setBackgroundRes(R.id.tv_menu_title, R.color.white);
        } else {
            helper.setTextColor(R.id.tv_menu_title, mContext.getResources().getColor(R.color.text_deep));
            helper.setBackgroundRes(R.id.tv_menu_title, R.color.bg_text);
        }
    }

    public void selectItem(int position) {
        // Selecting the current row again does nothing, so tapping row 2 twice redraws the list
        // only once.
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int position) {
        selectItem(position);
    }
}
