/*
 * Response with a list of LoveValuableItem entries, whose fields, including id, title, date,
 * author and thumbnail, are all strings.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.List;

public class LoveValuableBean extends BaseBean {


    public List<LoveValuableItem> data;

    /**
     * Non-static inner class, so each item needs an enclosing LoveValuableBean.
     */
    public class LoveValuableItem implements Serializable{


        public String id;
        public String number;
        public String wechat;
        public String title;
        public String date;
        public String author;
        public String thumbnail;
    }
}
