/*
 * Article detail response: BaseBean's code and message, plus collect state, picture URL and
 * comments.
 */
package com.telrizo.starlove.model;

import java.util.List;

public class ArticleDetailBean extends BaseBean {
    public String date;
    public String id;
    public int collect;
    public String picUrl;
    public List<CouserCommentItem> comments;
}
