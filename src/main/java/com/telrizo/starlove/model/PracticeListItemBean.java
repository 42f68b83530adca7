package com.telrizo.starlove.model;

import java.io.Serializable;

/**
 * Practice entry; like, read and showVip are ints, while pageview and the other fields are
 * strings.
 */
public class PracticeListItemBean implements Serializable {
    public String id;
    public String title;
    public String date;
    public String type;
    public String pageview;   //浏览数
    public String picUrl;
    public int like;
    public int read;
    public int  showVip;
}
