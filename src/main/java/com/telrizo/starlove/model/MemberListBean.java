/*
 * Membership option with int indate and indateUnit values, a double price, and title, content and
 * remark text.
 */
package com.telrizo.starlove.model;

public class MemberListBean extends GenericsBaseBean<MemberListBean> {

    public String id;
    public int indate;
    public int indateUnit;
    public double price;
    public String title;
    public String content;
    public String remark;

}
