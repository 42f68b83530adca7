package com.telrizo.starlove.model;

import java.io.Serializable;

/**
 * Audio item with text for title, author, type and banner, and ints for study count, like status,
 * excellence and VIP display.
 */
public class FMItemBean implements Serializable {

    public String id;
    public String title;
    public String author;
    public String typeId;
    public String bannerUrl;
    public int studyNum;
    public int likeStatus;
    public int excellence;
    public int showVip;


}
