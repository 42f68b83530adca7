/*
 * Serializable row of a ranking list with sort, name, subName and integer searchHot.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class RankingItemBean implements Serializable {
    public String sort;
    public String name;
    public String subName;
    public int searchHot;
}
