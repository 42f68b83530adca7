package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the HomeListItemBean entries of one home grid row; the list starts empty.
 */
public class HomeGridItemBean implements Serializable {
     public List<HomeListItemBean> gridItemBeans = new ArrayList<>();
}
