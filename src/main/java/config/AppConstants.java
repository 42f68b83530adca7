package config;

/**
 * 常量：服务器地址（可由系统属性指向别处）与 SharedPreferences 的键。
 * 同一个值在代码中有几种写法，各名称取同一个值。
 */
public class AppConstants {

    /** 服务器根地址，以 "/" 结尾；接口在 BASE_URL + "api/" 之下 */
    public static final String BASE_URL = System.getProperty("starlove.baseUrl", "http://127.0.0.1:8088/");

    /** 星座运势接口（ShowAPI 872-1） */
    public static final String SHOWAPI_URL = System.getProperty("starlove.showapiUrl", BASE_URL + "showapi/872-1");

    /** 文章/案例详情页，后接 id */
    public static final String ARTICLE_URL = BASE_URL + "api/case/detailPage?id=";
    /** 测试页，后接 id */
    public static final String TRIAL_URL = BASE_URL + "api/trial/detailPage?id=";
    /** 课程介绍页，后接课程 id */
    public static final String BASE_COURSE_URL = BASE_URL + "api/curriculum/detailPage?id=";
    /** 公众号二维码 */
    public static final String DEFAULT_QR_IMAGE = BASE_URL + "img/qr.png";

    /** 每页条数 */
    public static final int PAGE_SIZE = 10;
    /** 请求参数 bannelVersionNum */
    public static final int BANNER_VERSION_NUM = 1;
    /** 推广开始时间 */
    public static final String PROMOTION_TIME = "2019-01-01 00:00";

    /** 登录 token */
    public static final String KEY_TOKEN = "token";
    /**
     * TOKEN, TOKEN_KEY, tokenKey, USER_TOKEN and LOGIN_STATE all equal "token", so a preference
     * written under any of them is the same entry.
     */
    public static final String TOKEN = KEY_TOKEN;
    public static final String TOKEN_KEY = KEY_TOKEN;
    public static final String tokenKey = KEY_TOKEN;
    public static final String USER_TOKEN = KEY_TOKEN;
    public static final String LOGIN_STATE = KEY_TOKEN;
    /** 用户名 */
    public static final String KEY_NAME = "user_name";
    /** 头像地址 */
    public static final String KEY_PORTRAIT_URL = "user_portrait";
    /** 会员状态（int，1 为会员） */
    public static final String KEY_VIP = "user_vip";
    /**
     * Reads and writes the same entry as KEY_VIP.
     */
    public static final String USER_LOGIN_STATUS = KEY_VIP;
    public static final String USER_ID_KEY = "user_id";
    public static final String USER_PHONE_KEY = "user_phone";

    /** 是否已去应用市场评价 */
    public static final String KEY_HAS_RATED = "has_rated";
    /**
     * KEY_MARKET_RATED and RATED_KEY both name the has_rated entry.
     */
    public static final String KEY_MARKET_RATED = KEY_HAS_RATED;
    public static final String RATED_KEY = KEY_HAS_RATED;
    /** 情侣头像页的提示 */
    public static final String SHOW_AVATAR_TIP = "show_avatar_tip";
    public static final String SHOW_GROUP_STATE_KEY = "show_group_state";
    public static final String PIC_INDEX_OPENED = "pic_index_opened";
    public static final String SHOW_FLOAT_GUIDE = "show_float_guide";
    public static final String BACK_VISIBLE_KEY = "back_visible";
    public static final String FIRST_LAUNCH = "first_launch";
    public static final String AGREEMENT_ACCEPTED_KEY = "agreement_accepted";

    /** index/info 返回的 JSON */
    public static final String HOME_DATA = "home_page_json";
    /** index 返回的 JSON */
    public static final String KEY_HOME_CACHE = "home_cache";

    /** 导师微信 */
    public static final String WECHAT_LINK = "wechat_link";
    /** 支付成功后的提示文字 */
    public static final String PAY_SUCCESS_MESSAGE = "pay_success_message";
    public static final String CONTACT_PHONE = PAY_SUCCESS_MESSAGE;
}
