/*
 * Shows a home screen with a vertically scrolling list backed by VerbalTrickAdapter and a
 * TabLayout linked to a ViewPager of category pages. Requests go through HttpClient with the saved
 * token. Their results go to listener objects that receive this fragment and read or write its
 * fields through the static accessors at the end. setupPager builds one page per entry of classes,
 * so classes must be filled, and initView must have run, before triggerPagerSetup is called.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.listeners.IndexActivateCallback;
import app.listeners.IndexNewChildClickListener;
import app.listeners.IndexErrorHandler;
import app.listeners.IndexNewItemClickListener;
import app.listeners.IndexNewConfigCallback;
import app.listeners.IndexNewDataChangedCallback;
import app.listeners.IndexNewDataLoadCallback;
import app.listeners.IndexNewEmptyCallback;
import app.listeners.IndexNewInputListener;
import app.listeners.IndexNewMemberCallback;
import app.listeners.IndexNewRefreshCallback;
import app.listeners.IndexNewTabsCallback;
import app.listeners.IndexResponseHandler;

import app.ui.dialog.InputDialog;

import app.util.PrefsUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.PracticePageAdapter;
import com.telrizo.starlove.adapter.VerbalTrickAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.ClassifyBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.model.MemberListBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;
import com.telrizo.starlove.video.PLVideoViewNewActivity;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.util.AppUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Implements the adapter's ItemEventListener, so category and banner taps come back here.
 */
public class IndexNewFragment extends RainBowDelagate implements
        VerbalTrickAdapter.ItemEventListener {

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public VerbalTrickAdapter adapter;
    /**
     * Passed to the adapter in initView; listeners reach this same list through getItems.
     */
    public List<VerbalTrickItemBean> items = new ArrayList<>();
    public HomePageBean homePage;
    public String memberStatus = "0";
    public MemberListBean memberList;
    /**
     * Static and shared by every IndexNewFragment instance. It is a separate value from
     * IndexFragment.unlocked, so changing one does not change the other.
     */
    public static boolean unlocked = true;
    public String wordsSwitch = "0";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * setupPager appends one page per category here, in the same order as classes, and hands both
     * lists to PracticePageAdapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Category entries for the tabs; listeners fill the list through getClasses. Entry 0 gets the
     * course page, and later entries supply the id of their practice page.
     */
    public List<ClassifyBean> classes = new ArrayList<>();

    public static IndexNewFragment newInstance() {
        Bundle args = new Bundle();
        IndexNewFragment fragment = new IndexNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        // initView expects this layout to contain recyclerView, tabLayout and viewPager.
        return R.layout.fragment_index_new;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        setTitle(rootView, "");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter exists before loadIndexInfo is sent, so response listeners find it through
        // getAdapter.
        adapter = new VerbalTrickAdapter(_mActivity, items);
        adapter.setItemEventListener(this);
        recyclerView.setAdapter(adapter);
        loadIndexInfo();

        // These views are looked up here but stay empty until setupPager gives the pager its
        // adapter.
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

        adapter.setOnItemChildClickListener(new IndexNewChildClickListener(this));
        adapter.setOnItemClickListener(new IndexNewItemClickListener(this));
        loadWordsSwitch();
    }

    private void loadIndexInfo() {
        // Falls back to an empty string when no token is saved.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        // Posts the version name, the token and equipmentType 2 to index/info. Success goes to
        // IndexResponseHandler and errors go to IndexErrorHandler.
        HttpClient.builder().url("index/info")
                .params("version", AppUtils.getVersionName(_mActivity))
                .params("token", token)
                .params("equipmentType", 2)
                .success(new IndexResponseHandler(this))
                .error(new IndexErrorHandler(this))
                .build().post();
    }

    /**
     * Sends no parameters and shows a loader on the activity. Success goes to IndexNewTabsCallback
     * and errors go to IndexNewEmptyCallback. Reached only through triggerCaseClassify.
     */
    private void loadClassify() {
        HttpClient.builder().url("case/classify")
                .loader(_mActivity)
                .success(new IndexNewTabsCallback(this))
                .error(new IndexNewEmptyCallback(this))
                .build().post();
    }

    /**
     * Registers a failure handler and an error handler as well as success. Reached through
     * triggerAnswerTime.
     */
    private void loadAnswerTime() {
        HttpClient.builder().url("youaskianswer/time")
                .success(new IndexNewDataLoadCallback(this))
                .failure(new IndexNewDataChangedCallback(this))
                .error(new IndexNewRefreshCallback(this))
                .build().post();
    }

    @Override
    public void onItemChildClick(View view, int position,
                                 String categoryId, String categoryTitle) {
        // Opens the category list when unlocked; otherwise it asks for an activation code.
        if (unlocked) {
            _mActivity.start(VerbalTrickListFragment.newInstance(null, categoryId, categoryTitle));
        } else {
            showActivationDialog();
        }
    }

    @Override
    public void onBannerClick(int position, BannerBean bean) {
        // Type 0 opens the article at ARTICLE_URL plus the value, 1 starts the video player
        // activity, and 2 opens course detail. Other types are ignored.
        int type = bean.type;
        String bannerID = bean.value;
        if (type == 0) {
            _mActivity.start(WebViewFragment
                    .newInstance(bannerID, AppConstants.ARTICLE_URL + bannerID, "文章详情", 2));
        } else if (type == 1) {
            PLVideoViewNewActivity.start(getActivity(), bannerID, false);
        } else if (type == 2) {
            _mActivity.start(VideoCourseDetailFragment.newInstance("课程详情", bannerID));
        }

    }

    /**
     * Posts the token and code to word/check with a success handler only. Reached through
     * verifyCodeFor.
     */
    private void verifyCode(String code) {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.builder().url("word/check")
                .params("token", token)
                .params("code", code)
                .success(new IndexActivateCallback(this))
                .build().post();
    }

    /**
     * The dialog is wired to IndexNewInputListener with this fragment and is not stored in a
     * field.
     */
    public void showActivationDialog() {
        new InputDialog(_mActivity, "请关注xxx公众号领取激活码",
                new IndexNewInputListener(this), "请输入激活码");
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Base handling runs first. Only request code 400 with result code 200 reloads the switch.
        super.onFragmentResult(requestCode, resultCode, data);
        // Reload the switch state once the started page reports success
        if (requestCode == 400 && resultCode == 200) {
            loadWordsSwitch();
        }
    }

    /**
     * Shows a loader on the activity. Only a success handler is registered.
     */
    private void loadWordsSwitch() {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.builder().url("rights/words/switch")
                .params("token", token)
                .loader(_mActivity)
                .success(new IndexNewConfigCallback(this))
                .build().post();
    }

    // The first tab shows the course page, the others one practice page per category
    private void setupPager() {
        // Position 0 always gets the course page with argument "1" and ignores that entry's id.
        // Later positions get a practice page for their own category. For example, with classes A,
        // B and C the pages are course("1"), practice(B.id) and practice(C.id). An empty classes
        // list gives a pager with no pages.
        for (int i = 0; i < classes.size(); i++) {
            if (i == 0) {
                fragments.add(ArticleTeachCourseFragment.newInstance("1"));
            } else {
                fragments.add(SchoolPracticeFragment.newInstance(classes.get(i).id));
            }
        }
        // This local adapter hides the list adapter field, which is left unchanged. Using the
        // child fragment manager nests the pages inside this fragment.
        PracticePageAdapter adapter = new PracticePageAdapter(getChildFragmentManager(),
                fragments, classes);
        viewPager.setAdapter(adapter);
        // Must come after setAdapter, because the tabs are built from the adapter the pager holds.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * A GET with no token. Reached through triggerWordsList.
     */
    private void loadWordsList() {
        HttpClient.builder().url("rights/words/list").success(new IndexNewMemberCallback(this)).build().get();
    }

    // accessors for the listeners
    public static SupportActivity activityForActivationCode(IndexNewFragment f) { return f._mActivity; }
    /**
     * Each SupportActivity accessor in this group returns the same host _mActivity under a
     * different name.
     */
    public static SupportActivity getHostActivity(IndexNewFragment f) { return f._mActivity; }
    public static SupportActivity activityForLogin(IndexNewFragment f) { return f._mActivity; }
    public static SupportActivity activityForTokenCheck(IndexNewFragment f) { return f._mActivity; }
    public static SupportActivity activityForVideoItem(IndexNewFragment f) { return f._mActivity; }
    public static SupportActivity activityForVideoPlayer(IndexNewFragment f) { return f._mActivity; }
    public static SupportActivity getActivityS(IndexNewFragment f) { return f._mActivity; }
    public static SupportActivity getActivityT(IndexNewFragment f) { return f._mActivity; }
    /**
     * Returns the field itself, so listeners work on the live adapter, list and tab views. These
     * are null before initView, except the lists, which exist from construction.
     */
    public static VerbalTrickAdapter getAdapter(IndexNewFragment f) { return f.adapter; }
    public static List<VerbalTrickItemBean> getItems(IndexNewFragment f) { return f.items; }
    public static List<ClassifyBean> getClasses(IndexNewFragment f) { return f.classes; }
    public static TabLayout getTabLayout(IndexNewFragment f) { return f.tabLayout; }
    public static HomePageBean getHomePage(IndexNewFragment f) { return f.homePage; }
    public static void setHomePage(IndexNewFragment f, HomePageBean homePage) { f.homePage = homePage; }
    public static void setMemberList(IndexNewFragment f, MemberListBean memberList) { f.memberList = memberList; }
    public static String getMemberStatus(IndexNewFragment f) { return f.memberStatus; }
    public static void setMemberStatus(IndexNewFragment f, String memberStatus) { f.memberStatus = memberStatus; }
    public static String getWordsSwitch(IndexNewFragment f) { return f.wordsSwitch; }
    public static void setWordsSwitch(IndexNewFragment f, String wordsSwitch) { f.wordsSwitch = wordsSwitch; }
    public static void triggerAnswerTime(IndexNewFragment f) { f.loadAnswerTime(); }
    public static void triggerCaseClassify(IndexNewFragment f) { f.loadClassify(); }
    /**
     * The only route to setupPager. Call it once classes holds the categories, because the pages
     * are built from whatever the list contains at that moment.
     */
    public static void triggerPagerSetup(IndexNewFragment f) { f.setupPager(); }
    public static void triggerWordsList(IndexNewFragment f) { f.loadWordsList(); }
    public static void verifyCodeFor(IndexNewFragment f, String code) { f.verifyCode(code); }
}
