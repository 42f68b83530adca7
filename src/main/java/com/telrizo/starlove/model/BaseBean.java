/*
 * Common response header with an int code and a message, which the response models here extend.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int code;
    public String message;
}
