package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.List;

/**
 * Generic list response: a code and a message plus data as a List of T.
 */
public class GenericsBaseBean<T> implements Serializable {
    public int code;
    public String message;
    public List<T> data;
}
