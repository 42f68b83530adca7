/*
 * Index response whose data carries banners, word info, version, payment message and link info.
 */
package com.telrizo.starlove.model;

import java.util.List;

public class IndexBean extends BaseBean {
   public VerbalTrickBean data;


   public class VerbalTrickBean{
      public List<BannerBean> banners;
      public WordInfo wordInfo;
      public VersionBean version;
      public String paySuccessMessage;
      public LinkInfo linkInfo;
   }

   /**
    * Distinct from HomePageBean.WordInfo despite having equal fields.
    */
   public class WordInfo{
      public List<BannerBean> banners;
      public List<VerbalTrickPageBean.VerbalTrickCategorys> categorys;
   }

   public class LinkInfo {
      public String linkWechat;
   }

}
