/*
 * Serializable row model for a search-style list: ViewType holds one of the five constants 1 to 5,
 * and keyWord plus a VerbalTrickListPageBean form the row's payload.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class VerbalTrickListItemBean implements Serializable {
    public int ViewType;
    public String keyWord;
    public static final int SEARCH_ITEM = 1;
    public static final int LIST_ITEM = 2;
    public static final int LINE_ITEM = 3;
    public static final int EMPTY_ITEM = 4;
    public static final int SEARCH_TYPE_ITEM = 5;
    public VerbalTrickListPageBean verbalTrickListPageBean;
}
