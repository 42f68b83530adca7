/*
 * One row of the home list.
 */
package com.telrizo.starlove.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MultiItemEntity, so an adapter gets the row kind from getItemType, which returns the
 * ViewType passed to the constructor.
 */
public class HomeItemBean implements MultiItemEntity {

    public List<BannerBean> bannerList = new ArrayList<>();

    public int ViewType;

    /**
     * Row kinds passed to the constructor; getItemType would also return any other int unchanged.
     */
    public static final int BANNER = 1;
    public static final int TITLE_ITEM = 2;
    public static final int LIST_ITEM = 3;
    public static final int GRID_LARGE_ITEM = 4;
    public static final int GRID_NORMAL_ITEM = 5;
    public static final int GRID_THREE_ITEM = 6;
    public static final int QUESTION_TIME_ITEM = 7;


    public HomeListItemBean listItemBean;
    public HomeTitleItemBean titleItemBean;
    public HomeGridItemBean gridItemBean;
    public QuestionTimeBean questionTimeBean;


    public HomeItemBean(int viewType){
        this.ViewType = viewType;
    }

    @Override
    public int getItemType() {
        return ViewType;
    }
}
