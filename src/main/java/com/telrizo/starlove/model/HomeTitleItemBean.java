package com.telrizo.starlove.model;

import java.io.Serializable;

/**
 * A title row: an id with its display name.
 */
public class HomeTitleItemBean implements Serializable {
    public String id;
    public String titleName;
}
