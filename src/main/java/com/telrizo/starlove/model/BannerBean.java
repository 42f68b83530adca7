/*
 * Serializable banner with a picture URL, an int type, a value and a link URL.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class BannerBean implements Serializable {
    public String picUrl;
    public int type;
    public String value;
    public String url;
}
