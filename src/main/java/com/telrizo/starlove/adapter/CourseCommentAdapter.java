/*
 * Binds each course comment: name, text and date as given, a member badge, and a round-cropped
 * avatar with a bg_text placeholder.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.CouserCommentItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程评价：头像、昵称（会员标记）、内容、日期
 */
public class CourseCommentAdapter extends BaseQuickAdapter<CouserCommentItem, BaseViewHolder> {

    public RequestOptions requestOptions;

    public CourseCommentAdapter(@Nullable List<CouserCommentItem> data) {
        super(R.layout.item_course_comment, data);
        // One options object is built once and reused, so every avatar gets the same circle crop
        // and placeholder.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.color.bg_text);
    }

    @Override
    public void convert(BaseViewHolder helper, CouserCommentItem item) {
        helper.setText(R.id.tv_comment_name, item.userName);
        helper.setText(R.id.tv_comment_content, item.content);
        helper.setText(R.id.tv_comment_date, item.date);
        // The badge is visible only when isVip equals 1; any other value, including 0, sets it to
        // gone.
        helper.setGone(R.id.tv_comment_vip, item.isVip == 1);
        Glide.with(mContext)
                .load(item.userPic)
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_comment_avatar));
    }
}
