package com.telrizo.starlove.model;

import java.io.Serializable;

/**
 * Home list entry with string fields for the text, media and read count, and ints for like count,
 * like status and VIP display; picUrl and imgUrl are separate fields.
 */
public class HomeListItemBean implements Serializable {
    public String date;
    public String id;
    public String typeId;
    public String title;
    public String author;
    public String imgUrl;
    public String videoLink;
    public String read;
    public int like;
    public int likeStatus;
    public String type;
    public int showVip;
    public String picUrl;
    public String watchTime;
}
