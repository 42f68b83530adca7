/*
 * Binds question rows: the question text, a "found useful" count, and a like icon whose image
 * follows the item's like state.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.MyQuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 分类问题列表 适配器
 */

public class QuestionClassifyListAdapter extends BaseQuickAdapter<MyQuestionBean, BaseViewHolder> {

    /**
     * No value is assigned to this field in this class.
     */
    public RequestOptions imageOptions;

    public QuestionClassifyListAdapter(@Nullable List<MyQuestionBean> data) {
        super(R.layout.adapter_item_question_classify_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyQuestionBean item) {
        helper.setText(R.id.tvName, item.problem);
        helper.setText(R.id.tvLike, item.likeCount +"人觉得有用");
        // Registers the like icon as a child click, so the item-child-click listener gets taps on
        // it.
        helper.addOnClickListener(R.id.ivLike);
        // Only status 1 shows the pressed icon; any other value shows the normal one.
        if (item.likeStatus == 1) {
            helper.setImageResource(R.id.ivLike, R.drawable.icon_like_press);
        } else {
            helper.setImageResource(R.id.ivLike, R.drawable.icon_like_normal);
        }
    }
}
