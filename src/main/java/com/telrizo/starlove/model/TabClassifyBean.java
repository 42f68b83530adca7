/*
 * Response wrapper on BaseBean whose data field holds ClassifyBean entries.
 */
package com.telrizo.starlove.model;

import java.util.List;

public class TabClassifyBean extends BaseBean {
    public List<ClassifyBean> data;
}
