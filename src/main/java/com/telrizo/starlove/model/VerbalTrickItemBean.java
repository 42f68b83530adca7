/*
 * Serializable row model for a list that mixes kinds of rows. ViewType stores one of the integer
 * constants declared here, and the same object offers a payload field for each kind of row, from
 * banners and question entries to FM items, videos, love types and trials.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VerbalTrickItemBean implements Serializable {
    /**
     * bannerList starts as an empty ArrayList, so callers can add to it without a null check;
     * every other reference field starts null.
     */
    public VerbalTrickItemBean() {
        this.bannerList = new ArrayList<>();
    }
    public int ViewType;
    public List<BannerBean> bannerList;
    /**
     * The constants run from 1 to 18 with no gaps or repeats, so each value names exactly one row
     * kind.
     */
    public static final int BANNER = 1;
    public static final int SEARCH_ITEM = 2;
    public static final int LIST_ITEM = 3;
    public static final int OPTIONS_ITEM = 4;
    public static final int QUESTION_TIME_ITEM = 5;
    public static final int LAYOUT_TITLE = 6;
    public static final int VOICE_LIST_ITEM = 7;
    public static final int TITLE_ITEM = 8;
    public static final int GRIDVIEW_ITEM = 9;
    public static final int LIST_VIDEO_ITEM = 10;
    public static final int ARTICLE_TEACH_ITEM = 11;
    public static final int INDEX_PAGE_TOP = 12;
    public static final int GET_GIFT = 13;
    public static final int STAR = 14;
    public static final int HOT_SEARCH = 15;
    public static final int LOVE_PERIOD = 16;
    public static final int DAY_TRIALS = 17;
    public static final int QUESTION_LIST = 18;
    public VerbalTrickPageBean.VerbalTrickCategorys verbalTrickCategorys;
    public QuestionTimeBean questionTimeBean;
    public FMItemBean fmItemBean;
    public List<FMItemBean> fmItemBeans;
    public List<HomeListItemBean> excellences;
    public HomeTitleItemBean titleItemBean;
    public HomeListItemBean videoItemBean;
    public QuestionTimeBean hotSearchBean;
    public List<LoveType> loveTypes;
    public List<MyQuestionBean> questionBeanList;
    public List<TrialsBean> trialsBeanList;
    public StartBean startItemBean;
    public List<QuestionTimeBean> questionTimeBeanList;
    public class LoveType {
        public String url;
        public String id;
    }
}
