/*
 * Popup that shows itself below the anchor as soon as it is constructed. It inflates popup_grid
 * and puts the title over a four-column grid of classifies. Child clicks go to
 * GridItemChildClickListener together with this window and the adapter, and that listener reaches
 * the caller's OnItemSelectListener through the static getListener. The popup is focusable and
 * accepts outside touches.
 */
package com.telrizo.starlove.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.ClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.ui.dialog.GridItemChildClickListener;

/**
 * 挂在锚点下方的分类弹窗：标题加分类网格，点一项回报 (分类, 位置) 并关闭
 */
public class GridPopupWindow extends PopupWindow {

    public OnItemSelectListener listener;

    public GridPopupWindow(Activity activity, View anchor, String title, List<ClassifyBean> classifies,
                           OnItemSelectListener listener) {
        // Match-parent width and wrap-content height; the last argument makes the popup focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_grid, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        View contentView = getContentView();
        ((TextView) contentView.findViewById(R.id.popup_title)).setText(title);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.popup_grid);
        // Four per row, so ten categories lay out as rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        GridItemAdapter adapter = new GridItemAdapter(classifies);
        adapter.setOnItemChildClickListener(new GridItemChildClickListener(this, adapter));
        recyclerView.setAdapter(adapter);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        showAsDropDown(anchor);
    }

    public static OnItemSelectListener getListener(GridPopupWindow window) {
        return window.listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(ClassifyBean bean, int position);
    }

    public static class GridItemAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

        public GridItemAdapter(List<ClassifyBean> data) {
            super(R.layout.item_popup_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyBean item) {
            // Shows value when it has text; a null or empty value falls back to title.
            helper.setText(R.id.tv_classify, TextUtils.isEmpty(item.value) ? item.title : item.value);
            // Only the text view registers a child click, and that click is what
            // GridItemChildClickListener receives.
            helper.addOnClickListener(R.id.tv_classify);
        }
    }
}
