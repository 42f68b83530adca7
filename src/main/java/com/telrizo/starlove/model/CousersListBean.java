/*
 * Course list entry with the detail bean's course fields but no catalogs or comments; its parent
 * adds code, message and a list of these entries.
 */
package com.telrizo.starlove.model;

public class CousersListBean extends GenericsBaseBean<CousersListBean> {


    public String id;
    public String typeId;
    public String title;
    public String author;
    public String hierophant;
    public String content;
    public String oldPrice;
    public String studyNum;
    public String discountPrice;
    public String excellence;
    public String bannerUrl;
    public int buyStatus;

}
