package com.telrizo.starlove.model;

import java.io.Serializable;

/**
 * Course grid cell with prices, ids and study count as strings, and excellence as an int.
 */
public class GridItemBean implements Serializable {
    public String title;
    public String discountPrice;
    public String typeid;
    public int excellence;
    public String id;
    public String oldPrice;
    public String bannerUrl;
    public String studyNum;


}
