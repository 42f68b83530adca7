/*
 * Builds the home screen, which lists items in a vertical RecyclerView through VerbalTrickAdapter
 * and sends several HTTP requests whose results go to separate callback classes. Those callbacks
 * get this fragment and read or write its state (homePage, startBean, trickItem, memberList,
 * pageReady, starIndex) through the public static accessors at the end. They also start further
 * requests, such as loadIndexInfo or checkWordCode, through static wrappers. initView wires the
 * list, requests sign data for starIndex and the switch state, and may show a floating guide view.
 */
package com.telrizo.starlove.fragment;

import base.AppContext;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import listeners.ActivationCodeCallback;
import app.listeners.IndexAdapterRefreshCallback;
import app.listeners.IndexChildClickListener;
import app.listeners.IndexDataChangeCallback;
import app.listeners.IndexErrorCallback;
import app.listeners.IndexHomeDataCallback;
import app.listeners.IndexItemClickListener;
import app.listeners.IndexRefreshCallback;
import app.listeners.IndexStartCallback;
import listeners.IndexTimeCallback;
import app.listeners.ShortcutClickListener;
import listeners.SwitchCallback;
import listeners.WordCheckCallback;
import listeners.WordsListCallback;

import app.ui.dialog.InputDialog;
import app.ui.dialog.VideoPopupWindow;

import floating.ShortcutView;

import app.util.PrefsUtils;
import app.util.UserInfoHelper;

import app.util.AppUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.VerbalTrickAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.ClassifyBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.model.MemberListBean;
import com.telrizo.starlove.model.StartBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;
import com.telrizo.starlove.video.PLVideoViewNewActivity;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

public class IndexStarLoveFragment extends RainBowDelagate implements VerbalTrickAdapter.ItemEventListener {

    public RecyclerView recyclerView;

    public VerbalTrickAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    public LinearLayoutManager layoutManager;

    public HomePageBean homePage;

    public VerbalTrickItemBean trickItem;

    public MemberListBean memberList;

    public StartBean startBean;

    /**
     * The same list object is handed to the adapter in initView and returned by getTrickItems, so
     * callbacks work on the list the adapter was built with.
     */
    public List<VerbalTrickItemBean> trickItems = new ArrayList<>();

    public List<Fragment> fragments = new ArrayList<>();

    public List<ClassifyBean> classifies = new ArrayList<>();

    public String firstId = "0";

    public String secondId = "0";

    /**
     * One-based sign index sent through UserInfoHelper.getStar; nextStarIndex keeps it in 1..12.
     */
    public int starIndex = 1;

    /**
     * Starts true and is read or written only through isPageReady and setPageReady by the callback
     * classes.
     */
    public boolean pageReady = true;

    /**
     * Static, so one value is shared by every instance; onItemChildClick uses it to choose between
     * opening a list and asking for an activation code.
     */
    public static boolean isListMode = true;

    @Override
    public Object getLayout() {
        return R.layout.fragment_index_star;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        setTitle(rootView, "");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Shows the video popup only on the first launch; the pref flag is cleared right after, so
        // later launches skip it.
        showWelcomeOnce();

        layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        // The adapter wraps trickItems. This fragment is registered next as its ItemEventListener,
        // which routes onItemChildClick and onBannerClick here.
        adapter = new VerbalTrickAdapter(_mActivity, trickItems);

        adapter.setItemEventListener(this);

        recyclerView.setAdapter(adapter);

        // Requests data for the current starIndex; a success goes to IndexStartCallback and an
        // error goes to IndexRefreshCallback.
        loadHotStar();

        adapter.setOnItemChildClickListener(new IndexChildClickListener(this));

        adapter.setOnItemClickListener(new IndexItemClickListener(this));

        // Posts the stored token to the switch endpoint with a loader on the activity; the reply
        // is handled by SwitchCallback.
        loadSwitch();

        // The floating guide is offered only when SHOW_FLOAT_GUIDE is stored as true; a missing
        // pref reads as false.
        if ((boolean) PrefsUtils.get(getActivity(), AppConstants.SHOW_FLOAT_GUIDE, false)) {
            showActivationPrompt();
        }
    }

    /**
     * 台词列表
     */
    private void loadWordsList() {
        // A GET request with only a success handler, reached from callbacks through the static
        // loadWordsList wrapper.
        HttpClient.builder()
                .url("rights/words/list")
                .success(new WordsListCallback(this))
                .build()
                .get();
    }

    private void showWelcomeOnce() {
        // Defaults to true, so a missing pref counts as the first launch.
        boolean isfirst = (boolean) PrefsUtils.get(_mActivity, AppConstants.FIRST_LAUNCH, true);
        if (isfirst) {
            new VideoPopupWindow(_mActivity);
            PrefsUtils.put(_mActivity, AppConstants.FIRST_LAUNCH, false);
        }
    }

    private void loadHotStar() {
        // The star parameter comes from UserInfoHelper.getStar(starIndex); for example, starIndex
        // 12 asks for the twelfth sign.
        HttpClient.builder()
                .url(AppConstants.SHOWAPI_URL)
                .param("showapi_appid", "YOUR_SHOWAPI_APPID")
                .param("star", UserInfoHelper.getStar(starIndex))
                .param("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .success(new IndexStartCallback(this))
                .error(new IndexRefreshCallback(this))
                .build()
                .get();
    }

    @Override
    public void onItemChildClick(View view, int position, String item, String title) {
        // In list mode this opens VerbalTrickListFragment with a null first argument plus the
        // clicked item and title; otherwise it opens the activation-code dialog.
        if (isListMode) {
            _mActivity.start(VerbalTrickListFragment.newInstance(null, item, title));
        } else {
            showActivationDialog();
        }
    }

    private void showActivationPrompt() {
        // Builds the floating view only when ShortcutView.get() returns null, so repeated calls do
        // not stack a second guide.
        if (ShortcutView.get() == null) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.mipmap.img_guide_index);
            ShortcutView.with(AppContext.getContext())
                    .setDesktopShow(true)
                    .setView(imageView)
                    .setMoveType(3)
                    .setMoveStyle(500, new AccelerateInterpolator())
                    .build();
            // The click handler is attached after build(). ShortcutClickListener gets this
            // fragment, so it can act on it.
            imageView.setOnClickListener(new ShortcutClickListener(this));
        }
    }

    public void showActivationDialog() {
        // The code typed into the dialog is handled by ActivationCodeCallback, which gets this
        // fragment.
        new InputDialog(_mActivity, "请关注xxx公众号领取激活码",
                new ActivationCodeCallback(this), "请输入激活码");
    }

    private void loadSwitch() {
        // When no token is stored, the default empty string is sent as the token.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.builder().url("rights/words/switch")
                .param("token", token).loader(_mActivity)
                .success(new SwitchCallback(this))
                .build().post();
    }

    private void refreshAnswerTime() {
        // Each outcome has its own handler: a success goes to IndexTimeCallback, a failure to
        // IndexAdapterRefreshCallback and an error to IndexDataChangeCallback.
        HttpClient.builder().url("youaskianswer/time")
                .success(new IndexTimeCallback(this))
                .failure(new IndexAdapterRefreshCallback(this))
                .error(new IndexDataChangeCallback(this))
                .build().post();
    }

    private void loadIndexInfo() {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        // Sends the app version name, the stored token, a fixed equipmentType and the banner
        // version number; the reply goes to IndexHomeDataCallback and errors go to
        // IndexErrorCallback.
        HttpClient.builder().url("index/info")
                .param("version", AppUtils.getVersionName(_mActivity))
                .param("token", token)
                .param("equipmentType", 2)
                .param("bannelVersionNum", AppConstants.BANNER_VERSION_NUM)
                .success(new IndexHomeDataCallback(this))
                .error(new IndexErrorCallback(this))
                .build().post();
    }

    private void checkWordCode(String code) {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        // Posts the code together with the stored token; callbacks reach it through the static
        // checkWordCode wrapper.
        HttpClient.builder().url("word/check")
                .param("token", token)
                .param("code", code)
                .success(new WordCheckCallback(this))
                .build().post();
    }

    @Override
    public void onBannerClick(int position, BannerBean banner) {
        // The banner type selects the target. 0 opens an article web view at ARTICLE_URL + value,
        // so a value of "42" loads ARTICLE_URL followed by "42". 1 starts the video player
        // activity with value. 2 opens the course detail page. 3 opens banner.url in a web view.
        // Any other type does nothing.
        int type = banner.type;
        String value = banner.value;
        if (type == 0) {
            _mActivity.start(WebViewFragment.newInstance(value,
                    AppConstants.ARTICLE_URL + value, "文章详情",
                    2));
        }
        else if (type == 1) {
            PLVideoViewNewActivity.start(getActivity(), value, false);
        }
        else if (type == 2) {
            _mActivity.start(VideoCourseDetailFragment.newInstance("课程详情", value));
        }
        else if (type == 3) {
            _mActivity.start(WebViewFragment
                    .newInstance("", banner.url, "",
                            1));
        }
    }

    // 从请求码为400的页面返回200时重新加载开关
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 400 && resultCode == 200) {
            loadSwitch();
        }
    }

    public static IndexStarLoveFragment newInstance() {
        // Attaches an empty argument Bundle; the fragment reads no arguments in the code shown
        // here.
        Bundle args = new Bundle();
        IndexStarLoveFragment fragment = new IndexStarLoveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String[] categoryNames = {"聊天搭讪  社交撩妹  暗恋",
            "套路  表白  约会", "相处技巧  吵架  出轨",
            "分手挽回  走出失恋  自我提升", "读懂女性  思考总结  挽回婚姻"};

    /**
     * Returned to callbacks through getOpeningTips.
     */
    public String[] openingTips = {"开场白  幽默调侃  表情  表白  牵手接吻  恋爱邀约"};

    // accessors for the listeners
    public static SupportActivity activityForActivationCode(IndexStarLoveFragment f) { return f._mActivity; }
    /**
     * These activity accessors all return the same _mActivity; each lets a callback class outside
     * this fragment reach the host activity.
     */
    public static SupportActivity getHostActivity(IndexStarLoveFragment f) { return f._mActivity; }
    public static SupportActivity activityForContentDetail(IndexStarLoveFragment f) { return f._mActivity; }
    public static SupportActivity activityForHomeVideo(IndexStarLoveFragment f) { return f._mActivity; }
    public static SupportActivity activityForLogin(IndexStarLoveFragment f) { return f._mActivity; }
    public static SupportActivity activityForUserToken(IndexStarLoveFragment f) { return f._mActivity; }
    public static SupportActivity activityForVideoItem(IndexStarLoveFragment f) { return f._mActivity; }
    public static SupportActivity getHostActivity4(IndexStarLoveFragment f) { return f._mActivity; }
    public static VerbalTrickAdapter getAdapter(IndexStarLoveFragment f) { return f.adapter; }
    public static HomePageBean getHomePage(IndexStarLoveFragment f) { return f.homePage; }
    public static void setHomePage(IndexStarLoveFragment f, HomePageBean homePage) { f.homePage = homePage; }
    public static List<VerbalTrickItemBean> getTrickItems(IndexStarLoveFragment f) { return f.trickItems; }
    public static VerbalTrickItemBean getTrickItem(IndexStarLoveFragment f) { return f.trickItem; }
    public static void setTrickItem(IndexStarLoveFragment f, VerbalTrickItemBean trickItem) { f.trickItem = trickItem; }
    public static StartBean getStartBean(IndexStarLoveFragment f) { return f.startBean; }
    public static void setStartBean(IndexStarLoveFragment f, StartBean startBean) { f.startBean = startBean; }
    public static void setMemberList(IndexStarLoveFragment f, MemberListBean memberList) { f.memberList = memberList; }
    public static boolean isPageReady(IndexStarLoveFragment f) { return f.pageReady; }
    public static void setPageReady(IndexStarLoveFragment f, boolean pageReady) { f.pageReady = pageReady; }
    public static String[] getOpeningTips(IndexStarLoveFragment f) { return f.openingTips; }
    public static int getStarIndex(IndexStarLoveFragment f) { return f.starIndex; }
    /** the next of the twelve signs (after the 12th comes the 1st) */
    public static int nextStarIndex(IndexStarLoveFragment f) { return f.starIndex = f.starIndex % 12 + 1; }
    /**
     * Static wrappers that let callback classes run the private request methods on a given
     * fragment.
     */
    public static void loadIndexInfo(IndexStarLoveFragment f) { f.loadIndexInfo(); }
    public static void refreshAnswerTime(IndexStarLoveFragment f) { f.refreshAnswerTime(); }
    public static void loadWordsList(IndexStarLoveFragment f) { f.loadWordsList(); }
    public static void checkWordCode(IndexStarLoveFragment f, String code) { f.checkWordCode(code); }
}
