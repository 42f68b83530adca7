/*
 * Holds a list of sort entries, each with an id and an int type; the list starts empty.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseSortItemBean implements Serializable {

    public List<SortItemBean> sortItemBeanList = new ArrayList<>();


    /**
     * Inner and non-static, so each instance needs an enclosing CourseSortItemBean.
     */
    public class SortItemBean implements Serializable{
        public String id;
        public int type;
    }

}
