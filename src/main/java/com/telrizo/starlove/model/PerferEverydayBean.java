package com.telrizo.starlove.model;

import java.util.List;

/**
 * Response whose data is a list of HomeListItemBean entries.
 */
public class PerferEverydayBean extends BaseBean {

    public List<HomeListItemBean> data;
}
