package com.telrizo.starlove.model;

/**
 * Exhibition entry with id, content and two image fields, imageUrl and imgUrl, held separately.
 */
public class ExhibitionBean extends GenericsBaseBean<ExhibitionBean> {


    public String id;
    public String content;
    public String imageUrl;
    public String imgUrl;

}
