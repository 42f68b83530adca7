/*
 * Shows a hot-search ranking of chat-phrase categories, a row of tag chips and a search box, and
 * sends a typed query to VerbalTrickListFragment once the login and permission checks pass.
 * initView wires the views, fills the ranking list, shows a per-day "helped" count and then asks
 * the server for the user's search switch through queryRights. The callbacks are built with this
 * fragment and can reach its fields and private methods through the static accessors, including
 * right, memberRight, memberListBean and the pay dialog. The two tabs take different paths: tab 1
 * goes through showRatingDialog and then searchGuide, while tab 2 checks login, then memberRight,
 * then the keyword. A fragment result with request 300 and result 200 repeats the rights query.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.RankingItemClickListener;
import app.listeners.RankingMarketCallback;
import app.listeners.RankingPayCallback;
import app.listeners.TagPagerAdapter;
import app.listeners.VerbalTrickSendClickListener;
import app.listeners.VerbalTrickWordsCallback;
import app.listeners.MemberListCallback;
import app.ui.dialog.InputDialog;
import app.util.PrefsUtils;

import date.DateUtils;

import toast.ToastUtil;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.RankingListAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.MemberListBean;
import com.telrizo.starlove.model.RankingItemBean;
import com.example.library.AutoFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

public class VerbalTrickRankingList extends RainBowDelagate implements View.OnClickListener {

    public RecyclerView recyclerView;
    public ImageView back;
    public String text = "";
    /**
     * Static, so it is shared by every instance. Only the tab 2 path checks it; searchGuide starts
     * a search without looking at it.
     */
    public static boolean searchEnabled = true;
    public RankingListAdapter adapter;
    public List<RankingItemBean> rankings = new ArrayList<>();
    public EditText editText;
    public TextView sendText;
    public AutoFlowLayout tagFlowLayout;
    /**
     * Server flags kept as strings with "0" as the default. openDialog tests whether both are "0",
     * and memberRight "0" makes tab 2 show the pay dialog instead of searching.
     */
    public String right = "0";
    public MemberListBean memberListBean;
    public String memberRight = "0";
    /**
     * Built lazily by openDialog. Later tab 2 clicks call showAgain on this instance rather than
     * building a new one.
     */
    public InputDialog id = null;
    public TextView tab1, tab2;
    /**
     * Set by the tab clicks and read from outside through isClickIntercepted.
     */
    public Boolean firstTabSelected = true;
    public ImageView deleteBT;
    /**
     * Entries are separated by exactly two spaces because initTagAdapter splits on that; this
     * gives ten tags, and a single space between entries would not split.
     */
    public String tagText = "开场白  连环话术  幽默调侃  表情  表白暗示  朋友圈配文  互动游戏  真心话大冒险  社交软件签名  聊天惯例";
    /**
     * 初始化标签搜索
     */
    private void initTagAdapter() {
         // The same array goes to the adapter both as a List and as an array.
         String[] serarchTags=tagText.split("  ");
        TagPagerAdapter tagPagerAdapter = new TagPagerAdapter(this, Arrays.asList(serarchTags), serarchTags);
        tagFlowLayout.setAdapter(tagPagerAdapter);
    }

    /**
     * An empty Bundle is attached so that getArguments on the new fragment is non-null.
     */
    public static VerbalTrickRankingList newInstance() {
        Bundle args = new Bundle();
        VerbalTrickRankingList fragment = new VerbalTrickRankingList();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The static accessors give code holding this fragment access to its activity, its flag
     * fields, its dialog and the private openDialog, queryRightsList and showRatingDialog. Four of
     * them return the same _mActivity.
     */
    public static SupportActivity getPrefsContext(VerbalTrickRankingList f) { return f._mActivity; }
    public static SupportActivity getLoginToastContext(VerbalTrickRankingList f) { return f._mActivity; }
    public static SupportActivity getHostActivity(VerbalTrickRankingList f) { return f._mActivity; }
    public static SupportActivity getLoginHost(VerbalTrickRankingList f) { return f._mActivity; }
    public static String getWordsFlag(VerbalTrickRankingList f) { return f.memberRight; }
    public static void setWordsFlag(VerbalTrickRankingList f, String words) { f.memberRight = words; }
    public static String getSwitchFlag(VerbalTrickRankingList f) { return f.right; }
    public static void setSwitchFlag(VerbalTrickRankingList f, String right) { f.right = right; }
    public static InputDialog getWordsDialog(VerbalTrickRankingList f) { return f.id; }
    public static void showNewWordsDialog(VerbalTrickRankingList f) { f.openDialog(); }
    public static void onNoWordsLeft(VerbalTrickRankingList f) { f.queryRightsList(); }
    public static MemberListBean getMemberInfo(VerbalTrickRankingList f) { return f.memberListBean; }
    public static void setMember(VerbalTrickRankingList f, MemberListBean member) { f.memberListBean = member; }
    public static EditText getSearchInput(VerbalTrickRankingList f) { return f.editText; }
    /**
     * isClickIntercepted returns firstTabSelected, and handleInterceptedClick runs the same rating
     * path as a tab 1 click.
     */
    public static boolean isClickIntercepted(VerbalTrickRankingList f) { return f.firstTabSelected; }
    public static void handleInterceptedClick(VerbalTrickRankingList f) { f.showRatingDialog(); }

    @Override
    public Object getLayout() {
        return R.layout.verbal_trick_ranking_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.ranking_list);
        tagFlowLayout = view.findViewById(R.id.tag_flow_layout);
        back = view.findViewById(R.id.img_back);
        sendText = view.findViewById(R.id.tv_message_send);
        editText = view.findViewById(R.id.et_input_words);
        tab1 = view.findViewById(R.id.tab_1);
        tab2 = view.findViewById(R.id.tab_2);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        back.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        TextView memberRen = view.findViewById(R.id.vt_riginal_member);
        // The count is stored once per day under a key made of today's date in yyyy-MM-dd form
        // plus "HotsearchNum". It reads as 0 when nothing is stored yet.
        int helpedCount = (Integer) PrefsUtils.get(_mActivity, DateUtils.format("yyyy-MM-dd") + "HotsearchNum", 0);
         // A value of 0 means none has been saved today. The new value is Math.random() in [0,1)
         // times 10000 plus 10000, so after the int cast it lies in 10000–19999; for example 0.25
         // gives 12500. Because it can never be 0, it is reused for the rest of the day.
         if(helpedCount == 0){
            helpedCount = (int) (Math.random() * 10000.0 + 10000.0);
            PrefsUtils.put(_mActivity, DateUtils.format("yyyy-MM-dd") + "HotsearchNum", helpedCount);
        }

        // The count is rendered in red through an HTML font tag inside the banner sentence.
        memberRen.setText(Html.fromHtml(new StringBuffer("今天已帮助").append("<font color='#FF3D63'>").append(helpedCount).append("</font>").append("</font>人解决回复问题，聊天就是这么简单").toString()));
        sendText.setOnClickListener(new VerbalTrickSendClickListener(this));


        // The adapter is given the same rankings list that initVerbalTrichRankings fills, so the
        // adapter must exist before that call ends with notifyDataSetChanged.
        adapter = new RankingListAdapter(rankings);
        recyclerView.setAdapter(adapter);
         initVerbalTrichRankings();

         adapter.setOnItemClickListener(new RankingItemClickListener(this));


         // The request is asynchronous. Until its callback changes them, right and memberRight
         // stay "0", so an early tab 2 tap shows the pay dialog.
         queryRights();
        initTagAdapter();
    }

    /**
     * 初始化排位
     */
    public String[] searchBeans = {"开场白", "打压推位", "表情", "表白暗示", "社交软件签名"
    };

    /**
     * Appends one RankingItemBean per searchBeans entry to rankings. Index 0–4 gets searchHot 1
     * and any later index gets 2, so all five current entries get 1.
     */
    private void initVerbalTrichRankings() {
        for (int i = 0; i < searchBeans.length; i++) {
            RankingItemBean rankingItemBean = new RankingItemBean();
            rankingItemBean.name = searchBeans[i];
            int hot = 0;
            if (i < 5) {
                hot = 1;
            } else {
                hot = 2;
            }
            rankingItemBean.searchHot = hot;
            rankings.add(rankingItemBean);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 查询当前是否开通全网搜索
     */

    private void queryRights() {

        // The token is an empty string when the user is not logged in, and the request is sent
        // with it anyway.
        String s = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN_KEY, "");
        // A POST bound to the host activity. VerbalTrickWordsCallback receives this fragment so it
        // can apply the result.
        HttpClient.getInstance().path("rights/words/switch")
                .addParam("token", s)
                .bindActivity(_mActivity)
                .setCallback(new VerbalTrickWordsCallback(this)).build().post();
    }


    /**
     * A GET with no token and no activity binding. It is reached from outside through
     * onNoWordsLeft and reports to MemberListCallback.
     */
    private void queryRightsList() {
        HttpClient.getInstance().path("rights/words/list")
                .setCallback(new MemberListCallback(this)).build().get();
    }

    /**
     * Stores the dialog in id so later tab 2 clicks reuse it. The confirm button is set to GONE
     * before the flag check, so it stays hidden whatever right and memberRight hold.
     */
    private void openDialog() {
        id =new InputDialog(_mActivity, "开通会员即可使用", new RankingPayCallback(this), "");
        id.setConfirmTextColor(R.color.colorMainRed);
        id.setCancelTextColor(R.color.colorMainRed);
        id.setConfirmText("永久搜索权限");
        id.setConfirmVisibility(View.GONE);
        id.setCancelText("会员充值");
        if (memberRight.equals("0") && right.equals("0")) {
            id.setConfirmVisibility(View.GONE);
        }
        id.showDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                pop();
                break;
            case R.id.tab_1:
                // Moves the highlight to tab 1, then runs the rating path.
                firstTabSelected = true;
                tab1.setBackgroundResource(R.drawable.btn_corner_light_red);
                tab2.setBackgroundResource(R.color.headtextcolor);
                showRatingDialog();
                break;
            case R.id.tab_2:
                firstTabSelected = false;
                tab1.setBackgroundResource(R.color.headtextcolor);
                // The checks run in a fixed order: token first, then memberRight, then a non-empty
                // trimmed keyword.
                tab2.setBackgroundResource(R.drawable.btn_corner_light_red);
                 //判断登录
                String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN_KEY, "");
                if (!TextUtils.isEmpty(token)) {
                    //判断权限
                    if (memberRight.equals("0")) {
                        if (id != null) {
                            id.showAgain();
                        }else {
                            openDialog();
                        }
                         // Leaves onClick entirely, so no search happens while memberRight is "0".
                         return;
                    }
                    //继续搜索
                    String keyword = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        //发起查询
                        if (VerbalTrickRankingList.searchEnabled) {
                            // The emptiness test uses the trimmed text, but the untrimmed text is
                            // what gets passed on. The box is cleared afterwards.
                            _mActivity.start(VerbalTrickListFragment.newInstance(editText.getText().toString(), null, ""));
                            editText.setText("");
                        }
                    } else {
                        ToastUtil.show(_mActivity, "请输入妹子说的话搜索聊天话术");
                    }


                } else {
                    _mActivity.start(LoginFragment.newInstance());
                    ToastUtil.show(_mActivity, "暂未登录,请登录后查询！");
                }
                break;
        }
    }


    private void showRatingDialog() {

        // RATED_KEY defaults to false. When it is true the search runs at once; otherwise the
        // rating dialog is built with RankingMarketCallback, and searchGuide runs only if building
        // it throws.
        Boolean rate = (Boolean) PrefsUtils.get(getActivity(), AppConstants.RATED_KEY, false);
        if (!rate) {
            try {
             InputDialog rateDialog = new InputDialog(getActivity(), "五星好评后，开启此功能！", new RankingMarketCallback(this), "");
                rateDialog.setConfirmText("去评价");
                rateDialog.setCancelText("取消");
                rateDialog.setConfirmTextColor(R.color.colorMainRed);
                rateDialog.setCancelTextColor(R.color.colorMainRed);
            } catch (Exception e) {
                searchGuide();
            }
        } else {
            searchGuide();
        }
    }

    /**
     * Same steps as the tab 2 path, but without the memberRight and searchEnabled checks. With no
     * token it opens LoginFragment and shows a toast.
     */
    private void searchGuide() {
        //判断登录
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN_KEY, "");
        if (!TextUtils.isEmpty(token)) {
            //继续搜索
            String keyword = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                _mActivity.start(VerbalTrickListFragment.newInstance(editText.getText().toString(), null, ""));
                editText.setText("");
            } else {
                ToastUtil.show(_mActivity, "请输入妹子说的话搜索聊天话术");
            }


        } else {
            _mActivity.start(LoginFragment.newInstance());
            ToastUtil.show(_mActivity, "暂未登录,请登录后查询！");
        }
    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request 300 returning result 200 triggers a new query of the switch state.
        if (requestCode == 300) {
            if (resultCode == 200) {
                queryRights();
            }
        }
    }
}
