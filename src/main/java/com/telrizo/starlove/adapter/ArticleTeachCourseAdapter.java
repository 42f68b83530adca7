/*
 * Binds the article section's mixed HomeItemBean list. The constructor maps each item type to its
 * own layout, and convert fills the sub-bean that belongs to that type. The intro row and the like
 * icon only register child clicks, so the owning screen's child-click listener handles them. It
 * reads the values left as tags: a title row tags its more view with the column name, and an
 * article row tags its container with the id and the vip flag.
 */
package com.telrizo.starlove.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.widget.ImageView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.HomeItemBean;
import com.telrizo.starlove.model.HomeListItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 文章精选的行：长图介绍入口、栏目标题（点击看更多）、文章（可点赞）、情感百科的恋爱阶段
 */
public class ArticleTeachCourseAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {

    /**
     * Shared by every article cover: corners rounded with radius 10, and bg_text shown as a
     * placeholder while loading.
     */
    public RequestOptions imageOptions;

    public ArticleTeachCourseAdapter(List<HomeItemBean> data) {
        super(data);
        addItemType(HomeItemBean.BANNER, R.layout.item_article_teach_introduce);
        addItemType(HomeItemBean.TITLE_ITEM, R.layout.item_article_teach_title);
        addItemType(HomeItemBean.LIST_ITEM, R.layout.item_article_teach_article);
        addItemType(HomeItemBean.QUESTION_TIME_ITEM, R.layout.item_article_teach_question);
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.color.bg_text);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeItemBean item) {
        // Each case reads only the sub-bean of its own type (titleItemBean, listItemBean,
        // questionTimeBean), so an item's type must agree with the sub-bean it carries.
        switch (helper.getItemViewType()) {
            case HomeItemBean.BANNER:
                helper.addOnClickListener(R.id.organize_introduce_tv);
                break;
            case HomeItemBean.TITLE_ITEM:
                helper.setText(R.id.tv_title, item.titleItemBean.titleName);
                helper.setTag(R.id.tv_more, item.titleItemBean.titleName);
                break;
            case HomeItemBean.LIST_ITEM:
                HomeListItemBean article = item.listItemBean;
                helper.setText(R.id.tv_title, article.title);
                helper.setText(R.id.tv_author, article.author);
                // Numbers are joined to strings first, because a bare int passed to setText would
                // be taken as a string resource id.
                helper.setText(R.id.tv_read, article.read + "阅读");
                helper.setText(R.id.tv_like_num, article.like + "");
                helper.setImageResource(R.id.image,
                        article.likeStatus == 1 ? R.drawable.icon_like_press : R.drawable.icon_like_normal);
                // The plain tag holds the article id and the tag keyed by R.id.id_card holds
                // showVip; both sit on the same view without overwriting each other.
                helper.setTag(R.id.layout_container, article.id);
                helper.setTag(R.id.layout_container, R.id.id_card, article.showVip);
                helper.addOnClickListener(R.id.image);
                Glide.with(mContext)
                        .load(article.picUrl)
                        .apply(imageOptions)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                break;
            case HomeItemBean.QUESTION_TIME_ITEM:
                helper.setText(R.id.tv_title, item.questionTimeBean.title);
                helper.setText(R.id.tv_remark, item.questionTimeBean.remark);
                break;
        }
    }
}
