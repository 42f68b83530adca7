/*
 * One row of a function list; the constructor sets ViewType, which is compared with BANNER, TOPBAR
 * or GRIDVIEW_ITEM.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionItemBean implements Serializable {
    /**
     * Starts empty, while functionBeans and TopBar_Title start null.
     */
    public List<BannerBean> bannerList = new ArrayList<>();
    public List<FunctionBean> functionBeans;
    public String TopBar_Title;
    public int ViewType;


    public static final int BANNER = 1;
    public static final int TOPBAR = 2;
    public static final int GRIDVIEW_ITEM = 3;

    public FunctionItemBean(int viewType){
        this.ViewType = viewType;
    }
}
