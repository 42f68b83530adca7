/*
 * Shows a list with banners and gates detail views behind an access check. initView sets up the
 * list and fires three requests: content from "word", an access check at "word/check" and a switch
 * request at "rights/words/switch". Their callbacks live in other classes and update this fragment
 * through the static accessors and public fields. Item and banner clicks open a detail screen
 * while the static canViewDetail is true, and otherwise show an activation-code dialog. A code
 * reaches verifyCode, which posts it to "word/check" together with the stored token.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.VerbalTrickAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.MemberListBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.VerbalTrickActionCallback;
import app.listeners.VerbalTrickChildClickListener;
import app.listeners.VerbalTrickDataCallback;
import app.listeners.VerbalTrickErrorCallback;
import app.listeners.VerbalTrickInputCallback;
import app.listeners.VerbalTrickItemClickListener;
import app.listeners.VerbalTrickPayCallback3;
import app.listeners.VerbalTrickResultCallback;
import listeners.VerbalTrickSwitchCallback;
import listeners.VerbalTrickWordListCallback;

import app.ui.dialog.InputDialog;

import app.util.PrefsUtils;

import me.yokeyword.fragmentation.SupportActivity;

public class VerbalTrickFragment extends RainBowDelagate implements VerbalTrickAdapter.ItemEventListener {

    public RecyclerView recyclerView;

    public List<VerbalTrickItemBean> items = new ArrayList<VerbalTrickItemBean>();

    public VerbalTrickAdapter adapter;

    /**
     * Kept as a string. Together with limitStatus it decides in showVipDialog whether that
     * dialog's buttons are hidden.
     */
    public String userStatus = "0";  //用户状态

    public SwipeRefreshLayout refreshLayout;

    /**
     * Set from outside and exposed through getMemberInfo.
     */
    public MemberListBean memberInfo;   // 会员信息

    public String limitStatus = "0";

    /**
     * Holds the dialog built by showVipDialog; showActivationDialog keeps no reference to its own
     * dialog.
     */
    public InputDialog promptDialog = null;

    /**
     * Static, so the value is shared by every instance and lasts beyond any one fragment; it
     * starts true.
     */
    public static boolean  canViewDetail = true;

    public static VerbalTrickFragment newInstance() {

        Bundle args = new Bundle();
        VerbalTrickFragment fragment = new VerbalTrickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These four accessors all return the same hosting activity.
     */
    public static SupportActivity getHostActivity(VerbalTrickFragment f) { return f._mActivity; }
    public static SupportActivity getRootActivity(VerbalTrickFragment f) { return f._mActivity; }
    public static SupportActivity getTopActivity(VerbalTrickFragment f) { return f._mActivity; }
    public static SupportActivity getLastActivity(VerbalTrickFragment f) { return f._mActivity; }
    public static List<VerbalTrickItemBean> getItems(VerbalTrickFragment f) { return f.items; }
    public static VerbalTrickAdapter getAdapter(VerbalTrickFragment f) { return f.adapter; }
    public static MemberListBean getMemberInfo(VerbalTrickFragment f) { return f.memberInfo; }
    /**
     * Re-fetches "rights/words/list" through loadWordList.
     */
    public static void reloadRights(VerbalTrickFragment f) { f.loadWordList(); }
    /**
     * Passes an entered code on to the private verifyCode.
     */
    public static void checkCode(VerbalTrickFragment f, String code) { f.verifyCode(code); }

    @Override
    public Object getLayout() {
        return R.layout.fragment_verbal_trick;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView)
    {
        setTitle(rootView,"");
        recyclerView = rootView.findViewById(R.id.recycler);
        refreshLayout = rootView.findViewById(R.id.swipe_layout);
        // Turns off the pull-to-refresh gesture for this screen.
        refreshLayout.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new VerbalTrickAdapter(_mActivity, items);
        // Child and banner clicks come back through the ItemEventListener methods below, while the
        // two library listeners set later handle clicks separately.
        adapter.setItemEventListener(this);
        recyclerView.setAdapter(adapter);
        // Content, access check and switch requests are all sent here, and each response is
        // handled by its own callback.
        requestBanner();// 请求数据
        checkWord();
        adapter.setOnItemChildClickListener(new VerbalTrickChildClickListener(this));
        adapter.setOnItemClickListener(new VerbalTrickItemClickListener(this));
        requestSwitch();

    }

    /**
     *  系统开关
     */
    private void requestSwitch()
    {
        // The token comes from preferences and defaults to an empty string when none is stored.
        String token =(String) PrefsUtils.get(_mActivity,AppConstants.TOKEN_KEY,"");
        // Shows a loader and has no error callback.
        HttpClient.builder().
            url("rights/words/switch").
            params("token",token).loader(_mActivity)
            .success(new VerbalTrickSwitchCallback(this)).
            build().post();
    }

    private void requestBanner() {
        // Sends BANNER_VERSION_NUM to "word"; failures go to the error callback.
        HttpClient.builder()
            .params("bannelVersionNum", AppConstants.BANNER_VERSION_NUM).url("word")
            .success(new VerbalTrickDataCallback(this))
            .error(new VerbalTrickErrorCallback(this))
            .build().post();
    }

    /**
     * A GET with no parameters and no error callback.
     */
    private void loadWordList()
    {
        HttpClient.builder()
            .url("rights/words/list")
            .success(new VerbalTrickWordListCallback(this))
            .build().get();
    }

    @Override
    public void onItemChildClick(View view, int position, String value, String type) {
        if (canViewDetail) {
            // Passes null as the first argument and the clicked value and type as the others.
            _mActivity.start(VerbalTrickListFragment.newInstance(null, value, type));
        }
        else
        {
            showActivationDialog();
        }
    }

    @Override
    public void onBannerClick(int position, BannerBean banner) {
        if (canViewDetail)
        {
            // The URL is ARTICLE_URL with banner.value appended; a value of "12", for example,
            // gives ARTICLE_URL + "12".
            _mActivity.start(WebViewFragment.newInstance(banner.value,AppConstants.ARTICLE_URL+banner.value,"内容详情", 2));
        }
        else
        {
            showActivationDialog();
        }
    }


    private void showVipDialog()
    {
        // Choices made in this dialog are handled by VerbalTrickPayCallback3; the empty last
        // argument matches the hint slot that showActivationDialog fills.
        promptDialog = new InputDialog(_mActivity,"开通会员或者永久搜索权限即可使用",new VerbalTrickPayCallback3(this),"");
        promptDialog.setConfirmTextColor(R.color.light_yellow);
        promptDialog.setCancelTextColor(R.color.light_yellow);
        promptDialog.setCancelText("永久搜索权限");
        promptDialog.setConfirmText("开通会员");
        // The buttons are hidden only when both limitStatus and userStatus are "0"; any other
        // value in either keeps them shown.
        if (limitStatus.equals("0") && userStatus.equals("0"))
        {
            promptDialog.setButtonsVisibility(View.GONE);
        }
        promptDialog.setButtonsBold();
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only this request and result code pair sends the switch request again.
        if (requestCode == 300 && resultCode == 200) {
            requestSwitch();
        }

    }

    /**
     *  验证当前的用户是否有权限进行查看
     */
    private void checkWord()
    {
        // Posts the token alone to "word/check"; verifyCode uses the same endpoint with a code
        // added and a different callback.
        String token =(String) PrefsUtils.get(_mActivity,AppConstants.TOKEN_KEY,"");
        HttpClient.builder()
            .url("word/check")
            .params("token",token)
            .success(new VerbalTrickResultCallback(this))
            .build().post();
    }

    /**
     *  展示验证码的输入面板
     */
    public void  showActivationDialog()
    {
        // The entered text goes to VerbalTrickInputCallback, which holds this fragment.
        new InputDialog(_mActivity,"请关注xxx公众号领取激活码",
            new VerbalTrickInputCallback(this),
            "请输入激活码");
    }

    private void verifyCode(String code)
    {
        String token =(String) PrefsUtils.get(_mActivity,AppConstants.TOKEN_KEY,"");
        // Adds the entered code to the token and sends the result to VerbalTrickActionCallback.
        HttpClient.builder()
            .url("word/check")
            .params("token",token)
            .params("code",code)
            .success(new VerbalTrickActionCallback(this))
            .build().post();
    }

}
