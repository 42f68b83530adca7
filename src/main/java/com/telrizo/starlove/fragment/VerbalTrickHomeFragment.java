/*
 * Builds a home screen with a vertical list of categories and banners, then starts three server
 * requests as soon as the view is set up. initView creates the RecyclerView and the adapter over
 * the items list, then posts to "word", "word/check" and "rights/words/switch". Each request hands
 * its result to a callback object built on this fragment. Clicks on a category or banner open the
 * list page or a web page when the static canOpen flag is true; otherwise they open an
 * activation-code dialog. The static accessors take the fragment as their first argument, which
 * lets other classes read or set its fields and start its private requests and dialogs.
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
import com.telrizo.starlove.adapter.HomeVerbalTrickAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.model.MemberListBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.ActivationCodeDialogListener;
import app.listeners.BannerErrorCallback;
import app.listeners.BannerResponseCallback;
import app.listeners.HomeItemClickListener;
import app.listeners.VerbalTrickActivateCallback;
import app.listeners.VerbalTrickHomeBaseCallback;
import app.listeners.VerbalTrickHomeMemberCallback;
import app.listeners.VerbalTrickHomeWordsCallback;
import app.listeners.VerbalTrickPayCallback;

import app.util.PrefsUtils;

import app.ui.dialog.InputDialog;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 话术首页
 *
 * 功能包括：
 *   - 轮播图加载：从 word 接口加载轮播图
 *   - 搜索状态检查：通过 word/check 接口检查
 *   - 激活码验证：输入激活码后调用 word/check 接口
 *   - 权限查询：通过 rights/words/switch 接口查询
 *   - 跳转：点击分类项进入话术列表，点击轮播图进入详情页面；未开启搜索时弹出激活码对话框
 */
public class VerbalTrickHomeFragment extends RainBowDelagate implements HomeVerbalTrickAdapter.OnVerbalTrickListener {

    /**
     * Both views are looked up in initView, so they are null until the framework has called it.
     */
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    // 适配器：处理列表项和轮播图的展示
    public HomeVerbalTrickAdapter adapter;
    // 分类列表数据
    public List<VerbalTrickItemBean> items = new ArrayList<>();

    // 会员信息
    public MemberListBean memberInfo;

    // 是否已开启搜索
    public static boolean canOpen = true;

    // 搜索权限标识
    public String searchRight = "0";
    // 会员权限标识
    public String memberRight = "0";

    // 开通会员对话框
    public InputDialog activationDialog = null;

    @Override
    public Object getLayout() {
        return R.layout.fragment_mine_verbal_trick;
    }

    /**
     * The argument Bundle stays empty and this class never reads its arguments, so every instance
     * starts from the same field defaults.
     */
    public static VerbalTrickHomeFragment newInstance() {
        Bundle args = new Bundle();
        VerbalTrickHomeFragment fragment = new VerbalTrickHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All three accessors return the same _mActivity reference.
     */
    public static SupportActivity getContextActivity(VerbalTrickHomeFragment f) { return f._mActivity; }
    public static SupportActivity getLiveActivity(VerbalTrickHomeFragment f) { return f._mActivity; }
    public static SupportActivity getSafeActivity(VerbalTrickHomeFragment f) { return f._mActivity; }
    public static MemberListBean getMemberInfo(VerbalTrickHomeFragment f) { return f.memberInfo; }
    public static void setMemberInfo(VerbalTrickHomeFragment f, MemberListBean memberInfo) { f.memberInfo = memberInfo; }
    public static String getMemberRight(VerbalTrickHomeFragment f) { return f.memberRight; }
    public static void setMemberRight(VerbalTrickHomeFragment f, String memberRight) { f.memberRight = memberRight; }
    public static String getSearchRight(VerbalTrickHomeFragment f) { return f.searchRight; }
    public static void setSearchRight(VerbalTrickHomeFragment f, String searchRight) { f.searchRight = searchRight; }
    /**
     * These three forwarders are the only way the rights list request, the activation-code check
     * and the member dialog are started, because no method in this class calls loadRightsList,
     * checkActivationCode or showVipDialog directly.
     */
    public static void reloadRights(VerbalTrickHomeFragment f) { f.loadRightsList(); }
    public static void checkCode(VerbalTrickHomeFragment f, String code) { f.checkActivationCode(code); }
    public static void showVip(VerbalTrickHomeFragment f) { f.showVipDialog(); }

    /**
     * 初始化视图，设置 RecyclerView、适配器、轮播图加载和权限检查
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        setTitleWithBack(view, "聊吧", false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // 首页不需要下拉刷新，禁用刷新功能
        refreshLayout.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        // 设置垂直方向的 RecyclerView
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HomeVerbalTrickAdapter(_mActivity, items);
        // Registering this fragment as the adapter listener sends category clicks to onChildClick
        // and banner clicks to onBannerClick.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // 从服务器加载 Banner 轮播图数据
        loadBanners();
        // 检查搜索状态
        checkWordStatus();
        // 设置列表项点击事件
        adapter.setOnItemChildClickListener(new HomeItemClickListener(this));
        // 查询权限开关
        queryRightsSwitch();
    }

    /**
     * 加载轮播图（Banner）数据
     * 接口：word
     * 参数：bannelVersionNum - 轮播图版本号
     */
    private void loadBanners() {
        // Posts the banner version constant to "word". Success goes to BannerResponseCallback and
        // failure to BannerErrorCallback, and both are built on this fragment.
        HttpClient
                .builder()
                .url("word")
                .params("bannelVersionNum", AppConstants.BANNER_VERSION_NUM)
                .success(new BannerResponseCallback(this))
                .error(new BannerErrorCallback(this))
                .build()
                .post();
    }

    /**
     * 加载权限列表数据
     * 接口：rights/words/list
     */
    private void loadRightsList() {
        HttpClient
                .builder()
                .url("rights/words/list")
                .success(new VerbalTrickHomeMemberCallback(this))
                .build()
                .get();
    }

    /**
     * 查询权限开关
     * 接口：rights/words/switch
     * 参数：token
     */
    private void queryRightsSwitch() {
        // The token is read from preferences with an empty-string default, so a user with no
        // stored token still sends the request, with the token set to "".
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        // Only this request sets loader(_mActivity); the banner request and the status request do
        // not.
        HttpClient
                .builder()
                .url("rights/words/switch")
                .params("token", token)
                .loader(_mActivity)
                .success(new VerbalTrickHomeWordsCallback(this))
                .build()
                .post();
    }

    /**
     * 显示激活码对话框，用户可输入激活码
     */
    public void showActivationDialog() {
        // This dialog is not kept in a field, unlike activationDialog. The entered text goes to an
        // ActivationCodeDialogListener built on this fragment.
        new InputDialog(_mActivity, "请关注xxx公众号领取激活码", new ActivationCodeDialogListener(this), "请输入激活码");
    }

    /**
     * 检查搜索状态
     * 接口：word/check
     * 参数：token
     */
    private void checkWordStatus() {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient
                .builder()
                .url("word/check")
                .params("token", token)
                .success(new VerbalTrickHomeBaseCallback(this))
                .build()
                .post();
    }

    /**
     * 显示开通会员对话框
     */
    private void showVipDialog() {
        // Each call replaces activationDialog with a new dialog. It passes an empty last argument
        // and a VerbalTrickPayCallback built on this fragment.
        activationDialog = new InputDialog(_mActivity, "开通会员或者永久搜索权限即可使用", new VerbalTrickPayCallback(this), "");
        activationDialog.setConfirmTextColor(R.color.color_002E1F);
        activationDialog.setCancelTextColor(R.color.color_002E1F);
        // The cancel button is relabelled as permanent search rights and the confirm button as
        // member top-up; the colours and labels are set before the visibility check.
        activationDialog.setCancelText("永久搜索权限");
        activationDialog.setConfirmText("会员充值");
        // 如果既没有会员权限也没有永久搜索权限，隐藏按钮
        if (memberRight.equals("0") && searchRight.equals("0")) {
            // The buttons are hidden only when both flags are still exactly "0". For example,
            // memberRight "1" with searchRight "0" keeps them visible. equals is called on the
            // fields themselves, so neither may be set to null through the setters.
            activationDialog.setButtonsVisibility(View.GONE);
        }
        activationDialog.setButtonsBold();
    }

    /**
     * 分类项点击事件回调（实现 OnVerbalTrickListener 接口）
     * 点击后跳转到该分类的话术列表页面
     * 如果未开启搜索，弹出激活码对话框
     *
     * @param view  被点击的视图
     * @param position 点击的位置索引
     * @param id    分类id
     * @param title 分类标题
     */
    @Override
    public void onChildClick(View view, int position, String id, String title) {
        // canOpen is static, so one value is shared by every instance of this fragment. It starts
        // as true.
        if (canOpen) {
            // 跳转到话术列表页面，不传关键字，categoryId 和 title 作为分类信息
            _mActivity.start(VerbalTrickListFragment.newInstance(null, id, title));
        } else {
            showActivationDialog();
        }
    }

    /**
     * 轮播图点击事件回调
     * 点击后打开 WebView 展示轮播图关联的详情页面
     * 如果未开启搜索，弹出激活码对话框
     *
     * @param position 轮播图索引
     * @param itemBean 轮播图数据
     */
    @Override
    public void onBannerClick(int position, BannerBean itemBean) {
        if (canOpen) {
            // The banner's value is used twice: as the first argument, and appended to
            // AppConstants.ARTICLE_URL to form the address. For example, a value of "15" gives
            // ARTICLE_URL + "15".
            _mActivity.start(WebViewFragment.newInstance(itemBean.value, AppConstants.ARTICLE_URL + itemBean.value, "内容详情", 2));
        } else {
            showActivationDialog();
        }
    }

    /**
     * 验证激活码
     * 接口：word/check
     * 参数：token、code
     */
    private void checkActivationCode(String code) {
        // This request hits the same "word/check" endpoint as checkWordStatus but adds the entered
        // code. Its result goes to VerbalTrickActivateCallback rather than
        // VerbalTrickHomeBaseCallback.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient
                .builder()
                .url("word/check")
                .params("token", token)
                .params("code", code)
                .success(new VerbalTrickActivateCallback(this))
                .build()
                .post();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Every result is passed to the superclass first; only the pair requestCode 300 with
        // resultCode 200 repeats the rights switch query.
        super.onFragmentResult(requestCode, resultCode, data);
        // requestCode=300, resultCode=200 时重新查询权限状态
        if (requestCode == 300 && resultCode == 200) {
            queryRightsSwitch();
        }
    }
}
