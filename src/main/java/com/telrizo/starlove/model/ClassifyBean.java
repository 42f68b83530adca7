/*
 * Serializable category record whose id, title, value and remark are all strings.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class ClassifyBean implements Serializable {
    public String id;
    public String title;
    public String value;
    public String remark;
}
