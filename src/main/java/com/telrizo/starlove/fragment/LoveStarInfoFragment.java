/*
 * Shows a horoscope for one of twelve signs. A swipeable gallery picks the sign, a network request
 * fetches that sign's forecast, and five tabs choose which period of the forecast fills the rating
 * bars and text views. initView reads the arguments, binds the views and then builds the pager,
 * which sends the first request. Listener and callback objects are given this fragment and reach
 * the private request and fill methods through the static wrappers at the bottom. The fetched
 * result is kept in starBean through setStarInfo, and every fill method reads it.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.listeners.LoveStarInfoFailCallback;
import app.listeners.LoveStarInfoSuccessCallback;
import listeners.LoveStarPageChangeListener;
import app.listeners.LoveStarPageTransformer;
import app.listeners.LoveStarTabClickListener;
import app.util.UserInfoHelper;
import config.AppConstants;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.StartBean;
import com.telrizo.starlove.widget.centerviewpager.GalleryAdapter;
import com.hedgehog.ratingbar.RatingBar;

public class LoveStarInfoFragment extends RainBowDelagate {
    public ViewPager viewPager;
    public GalleryAdapter galleryAdapter;
    /**
     * Raw sign number from the arguments, defaulting to 1; initView folds it into starIndex.
     */
    public int code;

    /**
     * One-based sign number in 1..12, derived from code; the pager and the request use starIndex -
     * 1 as a zero-based page.
     */
    public int starIndex = 0;
    /**
     * Last forecast handed over through setStarInfo. It is null until then, and every fill method
     * dereferences it, so no fill may run before a result is stored.
     */
    public StartBean starBean;
    public boolean showTop = true;
    public RatingBar summaryRatingBar, workRatingBar, loveRatingBar, moneyRatingBar;
    public TextView luckyDirectionView, nobleStarView, luckyColorView, luckyNumberView, generalTextView, loveTextView,
            todayTab, tomorrowTab, weekTab, monthTab, mixedTab;


    /**
     * Built at construction with this fragment, and bindViews attaches this one instance to all
     * five tabs, so a single handler receives clicks from every tab.
     */
    public View.OnClickListener tabClickListener = new LoveStarTabClickListener(this);

    @Override
    public Object getLayout() {
        return R.layout.fragment_love_star_info;
    }

    /**
     * Stores only the sign number; showTop is not put, so initView falls back to true and the
     * title bar is shown.
     */
    public static LoveStarInfoFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("code", position);
        LoveStarInfoFragment fragment = new LoveStarInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires the gallery pager. The initial page is set and requested before the page-change
     * listener is attached, so that first selection never reaches the listener, and the explicit
     * requestStarInfo call is what loads the starting sign.
     */
    private void initViewPager(View rootView) {
        viewPager = rootView.findViewById(R.id.vp_gallery);
        galleryAdapter = new GalleryAdapter(this.getContext());
        viewPager.setAdapter(galleryAdapter);
        // Keeps three pages on each side alive, so neighbouring gallery items stay laid out while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(10);
        viewPager.setPageTransformer(true, new LoveStarPageTransformer(this));
        // Example: code 5 gives starIndex 5, so page 4 is shown and requestStarInfo(4) asks for
        // sign 5.
        viewPager.setCurrentItem(starIndex - 1, true);
        requestStarInfo(starIndex - 1); //默认初始化第一次加载
        viewPager.setOnPageChangeListener(new LoveStarPageChangeListener(this));
    }

    /**
     * Finds every rating bar, text view and tab in the inflated layout. The fill methods and tab
     * accessors rely on these references, so this must run before any of them.
     */
    private void bindViews(View rootView) {

        summaryRatingBar = rootView.findViewById(R.id.ratingBar);
        workRatingBar = rootView.findViewById(R.id.ratingBar_work);
        loveRatingBar = rootView.findViewById(R.id.ratingBar_love);
        moneyRatingBar = rootView.findViewById(R.id.ratingBar_money);

        luckyNumberView = rootView.findViewById(R.id.tv_lucky_number);  //幸运数字
        luckyDirectionView = rootView.findViewById(R.id.tv_lucky_directions);
        nobleStarView = rootView.findViewById(R.id.tv_lucky_noble_star);
        luckyColorView = rootView.findViewById(R.id.tv_lucky_color);
        generalTextView = rootView.findViewById(R.id.tv_check_text);
        loveTextView = rootView.findViewById(R.id.tv_love_text);
        todayTab = rootView.findViewById(R.id.today);
        tomorrowTab = rootView.findViewById(R.id.tv_tomorrow);
        weekTab = rootView.findViewById(R.id.week);
        monthTab = rootView.findViewById(R.id.month);
        mixedTab = rootView.findViewById(R.id.mixin);

        todayTab.setOnClickListener(tabClickListener);
        tomorrowTab.setOnClickListener(tabClickListener);
        weekTab.setOnClickListener(tabClickListener); //监听事件
        monthTab.setOnClickListener(tabClickListener);
        mixedTab.setOnClickListener(tabClickListener);
    }


    /**
     * Same as newInstance but also stores showTop, which lets the caller hide the title bar.
     */
    public static LoveStarInfoFragment newInstanceWithTop(int position, boolean showTop) {
        Bundle args = new Bundle();
        args.putInt("code", position);
        args.putBoolean("showTop", showTop);
        LoveStarInfoFragment fragment = new LoveStarInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // getArguments() must be non-null here; both factories guarantee that by always setting a
        // Bundle.
        code = getArguments().getInt("code", 1);
        showTop = getArguments().getBoolean("showTop", true);
        if (showTop) {
            setTitleWithBack(rootView, "星座运势", true);
        } else {
            hideTopBar(rootView);
        }
        // Folds any positive code into 1..12: code 13 gives (12 % 12) + 1 = 1, and code 12 gives
        // 11 + 1 = 12.
        starIndex = (code - 1) % 12 + 1;
        // Views must be bound before initViewPager, because that path starts the first request
        // whose result later fills them.
        bindViews(rootView);
        initViewPager(rootView);
    }

    /**
     * Takes a zero-based page position and asks the forecast service for sign position + 1, with
     * the tomorrow, week, month and year sections included. The reply goes to the success or
     * failure callback, each of which holds this fragment.
     */
    private void requestStarInfo(int position) {
        HttpClient.getInstance()
                .url(AppConstants.SHOWAPI_URL)
                .param("showapi_appid", 213467)
                .param("star", UserInfoHelper.toStarCode(position + 1))
                .param("needTomorrow", 1)
                .param("needWeek", 1)
                .param("needMonth", 1)
                .param("needYear", 1)
                .param("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .onSuccess(new LoveStarInfoSuccessCallback(this))
                .onError(new LoveStarInfoFailCallback(this))
                .build()
                .get();
    }

    /**
     * Shows the day section of starBean: the four star ratings, then lucky colour, grxz, lucky
     * direction, lucky number, and the love and general texts.
     */
    private void fillDay() {
        summaryRatingBar.setStar(starBean.showapi_res_body.day.summary_star);
        workRatingBar.setStar(starBean.showapi_res_body.day.work_star);
        loveRatingBar.setStar(starBean.showapi_res_body.day.love_star);
        moneyRatingBar.setStar(starBean.showapi_res_body.day.money_star);
        luckyColorView.setText(starBean.showapi_res_body.day.lucky_color);
        nobleStarView.setText(starBean.showapi_res_body.day.grxz);
        luckyDirectionView.setText(starBean.showapi_res_body.day.lucky_direction);
        luckyNumberView.setText(starBean.showapi_res_body.day.lucky_num);
        loveTextView.setText(starBean.showapi_res_body.day.love_txt);
        generalTextView.setText(starBean.showapi_res_body.day.general_txt);
    }

    /**
     * Same fields as fillDay, fed from the tomorrow section.
     */
    private void fillTomorrow() {
        summaryRatingBar.setStar(starBean.showapi_res_body.tomorrow.summary_star);
        workRatingBar.setStar(starBean.showapi_res_body.tomorrow.work_star);
        loveRatingBar.setStar(starBean.showapi_res_body.tomorrow.love_star);
        moneyRatingBar.setStar(starBean.showapi_res_body.tomorrow.money_star);
        luckyColorView.setText(starBean.showapi_res_body.tomorrow.lucky_color);
        nobleStarView.setText(starBean.showapi_res_body.tomorrow.grxz);
        luckyDirectionView.setText(starBean.showapi_res_body.tomorrow.lucky_direction);
        luckyNumberView.setText(starBean.showapi_res_body.tomorrow.lucky_num);
        loveTextView.setText(starBean.showapi_res_body.tomorrow.love_txt);
        generalTextView.setText(starBean.showapi_res_body.tomorrow.general_txt);
    }

    /**
     * Same fields as fillDay, fed from the week section.
     */
    private void fillWeek() {
        summaryRatingBar.setStar(starBean.showapi_res_body.week.summary_star);
        workRatingBar.setStar(starBean.showapi_res_body.week.work_star);
        loveRatingBar.setStar(starBean.showapi_res_body.week.love_star);
        moneyRatingBar.setStar(starBean.showapi_res_body.week.money_star);
        luckyColorView.setText(starBean.showapi_res_body.week.lucky_color);
        nobleStarView.setText(starBean.showapi_res_body.week.grxz);
        luckyDirectionView.setText(starBean.showapi_res_body.week.lucky_direction);
        luckyNumberView.setText(starBean.showapi_res_body.week.lucky_num);
        loveTextView.setText(starBean.showapi_res_body.week.love_txt);
        generalTextView.setText(starBean.showapi_res_body.week.general_txt);
    }

    /**
     * Same fields as fillDay, fed from the month section.
     */
    private void fillMonth() {
        summaryRatingBar.setStar(starBean.showapi_res_body.month.summary_star);
        workRatingBar.setStar(starBean.showapi_res_body.month.work_star);
        loveRatingBar.setStar(starBean.showapi_res_body.month.love_star);
        moneyRatingBar.setStar(starBean.showapi_res_body.month.money_star);
        luckyColorView.setText(starBean.showapi_res_body.month.lucky_color);
        nobleStarView.setText(starBean.showapi_res_body.month.grxz);
        luckyDirectionView.setText(starBean.showapi_res_body.month.lucky_direction);
        luckyNumberView.setText(starBean.showapi_res_body.month.lucky_num);
        loveTextView.setText(starBean.showapi_res_body.month.love_txt);
        generalTextView.setText(starBean.showapi_res_body.month.general_txt);
    }

    /**
     * Mixes sections: summary from day, work from tomorrow, love from week and money from month.
     * The four lucky fields come from day, and both texts come from year.
     */
    private void fillMixed() {
        summaryRatingBar.setStar(starBean.showapi_res_body.day.summary_star);
        workRatingBar.setStar(starBean.showapi_res_body.tomorrow.work_star);
        loveRatingBar.setStar(starBean.showapi_res_body.week.love_star);
        moneyRatingBar.setStar(starBean.showapi_res_body.month.money_star);
        luckyColorView.setText(starBean.showapi_res_body.day.lucky_color);
        nobleStarView.setText(starBean.showapi_res_body.day.grxz);
        luckyDirectionView.setText(starBean.showapi_res_body.day.lucky_direction);
        luckyNumberView.setText(starBean.showapi_res_body.day.lucky_num);
        loveTextView.setText(starBean.showapi_res_body.year.love_txt);
        generalTextView.setText(starBean.showapi_res_body.year.general_txt);
    }

    /**
     * Static wrappers give listener classes access to the private request and fill methods; each
     * one simply forwards to the instance.
     */
    public static void requestStarInfo(LoveStarInfoFragment fragment, int position) {
        fragment.requestStarInfo(position);
    }

    /**
     * The only writer of starBean shown here; the fill methods read whatever was stored last.
     */
    public static void setStarInfo(LoveStarInfoFragment fragment, StartBean starBean) {
        fragment.starBean = starBean;
    }

    public static StartBean getStarInfo(LoveStarInfoFragment fragment) {
        return fragment.starBean;
    }

    public static TextView getDayTab(LoveStarInfoFragment fragment) {
        return fragment.todayTab;
    }

    public static TextView getTomorrowTab(LoveStarInfoFragment fragment) {
        return fragment.tomorrowTab;
    }

    public static TextView getWeekTab(LoveStarInfoFragment fragment) {
        return fragment.weekTab;
    }

    public static TextView getMonthTab(LoveStarInfoFragment fragment) {
        return fragment.monthTab;
    }

    /**
     * Returns the mixed tab, the fifth tab bound in bindViews.
     */
    public static TextView getYearTab(LoveStarInfoFragment fragment) {
        return fragment.mixedTab;
    }

    public static void refreshDay(LoveStarInfoFragment fragment) {
        fragment.fillDay();
    }

    public static void refreshTomorrow(LoveStarInfoFragment fragment) {
        fragment.fillTomorrow();
    }

    public static void refreshWeek(LoveStarInfoFragment fragment) {
        fragment.fillWeek();
    }

    public static void refreshMonth(LoveStarInfoFragment fragment) {
        fragment.fillMonth();
    }

    public static void refreshMixed(LoveStarInfoFragment fragment) {
        fragment.fillMixed();
    }
}
