/*
 * Serializable trial entry with id, number, title, integer showVip and bannerUrl.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class TrialsBean implements Serializable {
    public String id;
    public String number;
    public String title;
    public int showVip;
    public String bannerUrl;
}
