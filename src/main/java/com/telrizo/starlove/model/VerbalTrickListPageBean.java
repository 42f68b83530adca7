/*
 * Page model on GenericsBaseBean with a title, an integer look and a list of VerbalTrickContent
 * entries, each carrying sex, sortIndex, content text and contentType.
 */
package com.telrizo.starlove.model;

import java.util.List;

public class VerbalTrickListPageBean extends GenericsBaseBean<VerbalTrickListPageBean> {
    public VerbalTrickListPageBean() {
    }
    public String title;
    public int look;
    public List<VerbalTrickContent> contents ;
    public class VerbalTrickContent{
        public int sex;
        public int sortIndex;
        public String content;
        public int contentType;
    }
}
