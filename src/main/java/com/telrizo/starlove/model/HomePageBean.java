/*
 * Home page response; data gathers banners, trials, categories, featured and recommended lists,
 * questions, word info, version, payment message, link info, cases and videos.
 */
package com.telrizo.starlove.model;

import java.util.List;

public class HomePageBean extends BaseBean {
    public HomeBean data;

    /**
     * Non-static inner class, like WordInfo and LinkInfo below, so each needs an enclosing
     * HomePageBean.
     */
    public class HomeBean {
        public List<BannerBean> banners;
        public List<TrialsBean> trials;
        public List<FMTypesBean> types;
        public List<HomeListItemBean> excellences;
        public List<HomeListItemBean> articleExcellences;
        public List<FMItemBean> excellenceFms;
        public List<VerbalTrickItemBean.LoveType> loveTypes;
        public List<FMItemBean> recommendFms;
        public List<MyQuestionBean> youAskIAnswers;
        public WordInfo wordInfo;
        public VersionBean version;
        public String paySuccessMessage;
        public LinkInfo linkInfo;
        public List<HomeListItemBean> cases;
        public List<HomeListItemBean> videos;
    }

    /**
     * IndexBean declares its own WordInfo and LinkInfo with the same fields; they are distinct
     * types and cannot be assigned to each other.
     */
    public class WordInfo{
        public List<BannerBean> banners;
        public List<VerbalTrickPageBean.VerbalTrickCategorys> categorys;
    }

    public class LinkInfo {
        public String linkWechat;
    }
}
