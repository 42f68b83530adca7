/*
 * Serializable video entry: id, title, picUrl, videoLink, type and typeId strings plus integer
 * like, likeStatus and showVip.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class VideoItemBean implements Serializable {
    public String id;
    public String title;
    public String picUrl;
    public int like;
    public int likeStatus;
    public String videoLink;
    public String type;
    public String typeId;
    public int showVip;
}
