/*
 * Avatar entry; its GenericsBaseBean parent adds code, message and a data list of AvatarBean.
 */
package com.telrizo.starlove.model;

public class AvatarBean extends GenericsBaseBean<AvatarBean> {

    public String id;
    public String content;
    public String imageUrl;
}
