/*
 * Serializable list response carrying code, message, TrialsBean entries and a count.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.List;

public class TrialsListBean implements Serializable {
    public int code;
    public String message;
    public List<TrialsBean> data;
    public int count;
}
