/*
 * Course detail response; data holds the course fields, the purchase status, catalog entries and
 * comments.
 */
package com.telrizo.starlove.model;

import java.util.List;

public class CousersDeatilListBean extends BaseBean {


    public CousersDeatilBean data;


    /**
     * Non-static inner class tied to its enclosing bean; prices and counts are strings here, while
     * buyStatus is an int.
     */
    public class CousersDeatilBean {

        public String id;
        public String typeId;
        public String title;
        public String author;
        public String hierophant;
        public String content;
        public String oldPrice;
        public String studyNum;
        public String discountPrice;
        public String excellence;
        public String bannerUrl;
        public int buyStatus;
        public List<CouserCataLogsItem> catalogs;
        public List<CouserCommentItem> comments;
    }

}
