/*
 * Response on BaseBean whose data holds banners and categories, each category listing
 * CategoryChild id and name pairs; the nested classes are inner, not static.
 */
package com.telrizo.starlove.model;

import java.util.List;

public class VerbalTrickPageBean extends BaseBean {

    public VerbalTrickBean data;

    public class VerbalTrickBean{
        public List<BannerBean> banners;
        public List<VerbalTrickCategorys> categorys;
    }

    public class VerbalTrickCategorys{
        public String remark;
        public String name;
        public List<CategoryChild> childs;
    }

    public class CategoryChild{
        public String id;
        public String name;
    }

}
