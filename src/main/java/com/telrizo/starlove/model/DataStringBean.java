package com.telrizo.starlove.model;

/**
 * Response whose data is one string, next to BaseBean's code and message.
 */
public class DataStringBean extends BaseBean {
    public String data;
}
