package com.telrizo.starlove.model;

import java.util.List;

/**
 * Response with a list of practice items and a total count kept as a string.
 */
public class PracticeListBean extends BaseBean {
    public List<PracticeListItemBean> data;
    public String count;
}
