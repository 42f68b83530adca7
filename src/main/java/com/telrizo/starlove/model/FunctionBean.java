package com.telrizo.starlove.model;

import java.io.Serializable;

/**
 * Function entry with a long id and a title.
 */
public class FunctionBean implements Serializable {
    public long id;
    public String title;
}
