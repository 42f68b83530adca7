/*
 * Fills each course catalogue row with the chapter name and the video size text from
 * CouserCataLogsItem, using one fixed layout per row.
 */
package com.telrizo.starlove.adapter;

import android.support.annotation.Nullable;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.CouserCataLogsItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程目录：章节名和视频时长
 */
public class CourseCateLogAdapter extends BaseQuickAdapter<CouserCataLogsItem, BaseViewHolder> {

    public CourseCateLogAdapter(@Nullable List<CouserCataLogsItem> data) {
        super(R.layout.item_course_catalog, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CouserCataLogsItem item) {
        helper.setText(R.id.tv_catalog_name, item.name);
        // videoSize has to be text here, because a numeric value passed to setText would be read
        // as a string resource id.
        helper.setText(R.id.tv_catalog_size, item.videoSize);
    }
}
