/*
 * Holds the GridItemBean items of one grid row; the list starts empty rather than null.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseGridItemBean implements Serializable {
     public List<GridItemBean> gridItemBeans = new ArrayList<>();
}
