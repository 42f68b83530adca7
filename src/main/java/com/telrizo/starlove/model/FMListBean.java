package com.telrizo.starlove.model;

import java.util.List;

/**
 * Response whose data is a list of FMItemBean, next to BaseBean's code and message.
 */
public class FMListBean extends BaseBean {
    public List<FMItemBean> data;
}
