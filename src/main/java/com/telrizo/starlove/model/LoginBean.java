/*
 * Login response; data holds the user id and token, profile fields, VIP state, and int flags for
 * each account binding.
 */
package com.telrizo.starlove.model;

public class LoginBean extends BaseBean {
    public LoginParamsBean data;

    public class LoginParamsBean {
        public String id;
        public String token;
        public String name;
        public String mobile;
        public String portraitUrl;
        public int sex;
        public int vip;
        public int isQqBinding;
        public int isWeiXinBinding;
        public int isMobileBinding;
        public String vipTime;
    }
}
