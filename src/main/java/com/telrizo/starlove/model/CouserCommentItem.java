/*
 * Comment entry with user name, picture, content and date, plus an int isVip; WebViewFragment
 * keeps a list of these.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class CouserCommentItem implements Serializable {
    public String userName;
    public String userPic;
    public String content;
    public String date;
    public int isVip;

}
