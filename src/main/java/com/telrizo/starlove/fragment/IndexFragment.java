/*
 * Shows a home screen as a vertically scrolling list backed by VerbalTrickAdapter, filled from the
 * "index" request, and turns category and banner taps into navigation. Each request goes through
 * HttpClient with the saved login token. Its result goes to a separate listener object that
 * receives this fragment and reaches its state through the static accessors at the end. The fields
 * items, homePage, memberList, memberStatus and wordsSwitch are state shared between the fragment
 * and those listeners. initView must run before any listener fires, because it creates the adapter
 * and the items list it shows.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import app.listeners.IndexActivateResponseCallback;
import app.listeners.IndexBaseResponseCallback;
import app.listeners.IndexConfigCallback;
import app.listeners.IndexDataSuccessCallback;
import app.listeners.IndexDialogCallback;
import app.listeners.IndexQuestionTimeErrorCallback;
import app.listeners.IndexHomeErrorCallback;
import app.listeners.IndexFailCallback;
import app.listeners.IndexHomeResponseCallback;
import app.listeners.IndexItemChildClickListener;
import app.listeners.IndexFragmentItemClickListener;
import app.listeners.IndexMemberCallback;
import app.listeners.IndexPayCallback;

import app.ui.dialog.InputDialog;

import app.util.PrefsUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.VerbalTrickAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.HomePageBean;
import com.telrizo.starlove.model.MemberListBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;
import com.telrizo.starlove.video.PLVideoViewNewActivity;
import com.telrizo.starlove.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.util.AppUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Implements the adapter's ItemEventListener, so category and banner taps come back here as
 * onItemChildClick and onBannerClick.
 */
public class IndexFragment extends RainBowDelagate implements
        VerbalTrickAdapter.ItemEventListener {

    public MyRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public VerbalTrickAdapter adapter;
    /**
     * Created with the fragment and passed to the adapter in initView; listeners reach this same
     * list through getItems.
     */
    public List<VerbalTrickItemBean> items = new ArrayList<>();
    public HomePageBean homePage;
    /**
     * Starts as "0" and changes only through setMemberStatus.
     */
    public String memberStatus = "0";
    public InputDialog dialog = null;
    public MemberListBean memberList;
    /**
     * Static, so one value is shared by every IndexFragment instance, and it is separate from
     * IndexNewFragment.unlocked. onItemChildClick reads it to choose between opening a category
     * and asking for an activation code.
     */
    public static boolean unlocked = true;
    /**
     * Starts as "0" and changes only through setWordsSwitch.
     */
    public String wordsSwitch = "0";

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads arguments back.
     */
    public static IndexFragment newInstance() {
        Bundle args = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        // initView expects this layout to contain the views recyclerView and mRefreshLayout1.
        return R.layout.fragment_index;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        setTitle(rootView, "");
        recyclerView = (MyRecyclerView) rootView.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.mRefreshLayout1);
        // Swipe-to-refresh is turned off, so the user cannot reload the list by pulling it.
        refreshLayout.setEnabled(false);

        layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built over the items list before any request is sent, so it already
        // exists when a response listener reaches it through getAdapter.
        adapter = new VerbalTrickAdapter(_mActivity, items);
        adapter.setItemEventListener(this);
        recyclerView.setAdapter(adapter);
        loadIndex();
        adapter.setOnItemChildClickListener(new IndexItemChildClickListener(this));
        adapter.setOnItemClickListener(new IndexFragmentItemClickListener(this));
        // Fetches the words switch state each time the view is set up; onFragmentResult sends the
        // same request again.
        loadWordsSwitch();
    }

    private void loadIndex() {
        // Falls back to an empty string when no token is saved, so the request is still sent for a
        // signed-out user.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        // Posts the app version name, the token and equipmentType 2. Success goes to
        // IndexHomeResponseCallback and errors go to IndexHomeErrorCallback. No failure handler is
        // set.
        HttpClient.builder().url("index")
                .params("version", AppUtils.getVersionName(_mActivity))
                .params("token", token)
                .params("equipmentType", 2)
                .success(new IndexHomeResponseCallback(this))
                .error(new IndexHomeErrorCallback(this))
                .build().post();
    }

    /**
     * Sends no parameters, not even the token. It registers a failure handler as well as an error
     * handler. Reached only through triggerAnswerTime.
     */
    private void loadAnswerTime() {
        HttpClient.builder().url("youaskianswer/time")
                .success(new IndexDataSuccessCallback(this))
                .error(new IndexQuestionTimeErrorCallback(this))
                .failure(new IndexFailCallback(this))
                .build().post();
    }

    @Override
    public void onItemChildClick(View view, int position,
                                 String categoryId, String categoryTitle) {

        // When unlocked, opens the category list with null as its first argument and the tapped
        // category's id and title. Otherwise it asks for an activation code.
        if (unlocked) {
            _mActivity.start(VerbalTrickListFragment.newInstance(null, categoryId, categoryTitle));
        } else {
            showActivationDialog();
        }
    }

    @Override
    public void onBannerClick(int position, BannerBean bean) {
        // The banner type picks the destination: 0 opens an article page whose URL is ARTICLE_URL
        // plus the banner value, 1 opens the video player activity, and 2 opens the course detail
        // page. Any other type does nothing. For example, type 0 with value "15" loads ARTICLE_URL
        // + "15".
        int type = bean.type;
        String bannerID = bean.value;
        if (type == 0) {
            _mActivity.start(WebViewFragment.
                    newInstance(bannerID, AppConstants.ARTICLE_URL + bannerID, "文章详情", 2));
        } else if (type == 1) {
            PLVideoViewNewActivity.start(getActivity(), bannerID, false);
        } else if (type == 2) {
            _mActivity.start(VideoCourseDetailFragment.newInstance("课程详情", bannerID));
        }

    }

    /**
     * Posts the token and the entered code to word/check. Only a success handler is set, so an
     * error reaches no listener here. Reached through verifyCodeFor.
     */
    private void verifyCode(String code) {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.builder().url("word/check")
                .params("token", token)
                .params("code", code)
                .success(new IndexActivateResponseCallback(this))
                .build().post();
    }

    /**
     * The dialog is wired to IndexDialogCallback with this fragment. This instance is not kept in
     * the dialog field.
     */
    public void showActivationDialog() {
        new InputDialog(_mActivity, "请关注xxx公众号领取激活码",
                new IndexDialogCallback(this), "请输入激活码");
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The base class handles the result first. Only request code 400 together with result code
        // 200 triggers the reload.
        super.onFragmentResult(requestCode, resultCode, data);
        // Reload the switch state once the started page reports success
        if (requestCode == 400 && resultCode == 200) {
            loadWordsSwitch();
        }

    }

    /**
     * Unlike the other requests in this class, this one passes the activity to loader. Only a
     * success handler is set.
     */
    private void loadWordsSwitch() {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.builder().url("rights/words/switch")
                .params("token", token)
                .loader(_mActivity)
                .success(new IndexConfigCallback(this))
                .build().post();
    }

    private void showMemberDialog() {
        dialog = new InputDialog(_mActivity, "仅限会员观看",
                new IndexPayCallback(this), "");
        dialog.setLeftColor(R.color.color_002E1F);
        dialog.setRightColor(R.color.color_002E1F);
        dialog.setLeftText("永久搜索");
        dialog.setRightText("开通会员");
        if (wordsSwitch.equals("0") && memberStatus.equals("0")) {
            dialog.setLeftVisibility(View.GONE);
        }
        dialog.show();
    }

    private void checkWordToken() {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.builder().url("word/check")
                .params("token", token)
                .success(new IndexBaseResponseCallback(this))
                .build().post();
    }

    /**
     * Sent as a GET with no token, unlike the other requests here. Reached through
     * triggerWordsList.
     */
    private void loadWordsList() {
        HttpClient.builder().url("rights/words/list").success(new IndexMemberCallback(this)).build().get();
    }

    /**
     * Public so listeners holding this fragment can open the page directly.
     */
    public void openCoupleAvatar() {
        _mActivity.start(CoupleAvatarFragment.newInstance());
    }

    public void openVerbalTrickSearch() {
        _mActivity.start(VerbalTrickSearchFragment.newInstance());
    }

    /** closes the search page if it is open */
    public void closeVerbalTrickSearch() {
        // findFragment gives null when no search page is in the stack, so calling this with none
        // open does nothing.
        VerbalTrickSearchFragment search = _mActivity.findFragment(VerbalTrickSearchFragment.class);
        if (search != null) {
            search.pop();
        }
    }

    // accessors for the listeners
    public static SupportActivity getActivateFailContext(IndexFragment f) { return f._mActivity; }
    /**
     * Each SupportActivity accessor in this group returns the same host _mActivity, whichever name
     * a listener calls.
     */
    public static SupportActivity getActivateSuccessContext(IndexFragment f) { return f._mActivity; }
    public static SupportActivity getActivityForActivationCode(IndexFragment f) { return f._mActivity; }
    public static SupportActivity getHostActivity(IndexFragment f) { return f._mActivity; }
    public static SupportActivity getActivityForLogin(IndexFragment f) { return f._mActivity; }
    public static SupportActivity getActivityForOpenMember(IndexFragment f) { return f._mActivity; }
    public static SupportActivity getActivityForVideoPlayer(IndexFragment f) { return f._mActivity; }
    public static SupportActivity getContextForToken(IndexFragment f) { return f._mActivity; }
    public static SupportActivity getVideoContext(IndexFragment f) { return f._mActivity; }
    /**
     * Returns the field itself, so a listener works on the same adapter and list that the screen
     * shows.
     */
    public static VerbalTrickAdapter getAdapter(IndexFragment f) { return f.adapter; }
    public static List<VerbalTrickItemBean> getItems(IndexFragment f) { return f.items; }
    public static HomePageBean getHomePage(IndexFragment f) { return f.homePage; }
    public static void setHomePage(IndexFragment f, HomePageBean homePage) { f.homePage = homePage; }
    public static MemberListBean getMemberList(IndexFragment f) { return f.memberList; }
    public static void setMemberList(IndexFragment f, MemberListBean memberList) { f.memberList = memberList; }
    public static String getMemberStatus(IndexFragment f) { return f.memberStatus; }
    public static void setMemberStatus(IndexFragment f, String memberStatus) { f.memberStatus = memberStatus; }
    public static String getWordsSwitch(IndexFragment f) { return f.wordsSwitch; }
    public static void setWordsSwitch(IndexFragment f, String wordsSwitch) { f.wordsSwitch = wordsSwitch; }
    /**
     * Lets listeners run private requests; each trigger method simply forwards to the matching
     * private method.
     */
    public static void triggerAnswerTime(IndexFragment f) { f.loadAnswerTime(); }
    public static void triggerWordsList(IndexFragment f) { f.loadWordsList(); }
    public static void verifyCodeFor(IndexFragment f, String code) { f.verifyCode(code); }
}
