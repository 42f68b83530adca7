/*
 * Serializable response in which showapi_res_body nests the star string and one CommonData block
 * for each of day, week, month, year and tomorrow. All five blocks share the one CommonData shape,
 * which holds text fields plus four integer star scores.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class StartBean implements Serializable {
    public StartBody showapi_res_body;

    public static class StartBody {
        public String star;
        public CommonData day;
        public CommonData week;
        public CommonData month;
        public CommonData year;
        public CommonData tomorrow;
    }

    /**
     * The four integer star fields start at 0 on a new instance, as Java int fields do.
     */
    public static class CommonData {
        public String day_notice;
        public String general_txt;
        public String grxz;
        public String xrxz;
        public String week_notice;
        public String work_txt;
        public String lucky_color;
        public String love_txt;
        public String health_txt;
        public String lucky_num;
        public String lucky_time;//时间
        public String lucky_direction;//方向
        public String money_txt;//钱
        public String month_weakness;
        public String oneword;
        public int work_star;
        public int love_star;
        public int money_star;
        public int summary_star;
    }
}
