/*
 * One row of the FM home list; the constructor sets ViewType, which is compared with the constants
 * below.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FMHomeItemBean implements Serializable {


    /**
     * Starts empty, while fmItemBeans and fmTypesBean start null.
     */
    public List<BannerBean> bannerList = new ArrayList<>();
    public List<FMItemBean> fmItemBeans;
    public FMTypesBean fmTypesBean;
    public int ViewType;


    public static final int BANNER = 1;
    public static final int VOICE_LIST_ITEM = 2;
    public static final int GRIDVIEW_ITEM = 3;

    /**
     * A row's type can only be set here, since there is no no-argument constructor.
     */
    public FMHomeItemBean(int viewType){
        this.ViewType = viewType;
    }
}
