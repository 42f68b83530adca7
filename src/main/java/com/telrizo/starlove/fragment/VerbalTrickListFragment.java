/*
 * Shows a paged list from "word/list" for the keyword, category and title read from the fragment
 * arguments. initView connects the adapter, the swipe-refresh listener, the load-more listener and
 * the item listeners, each of them an object built on this fragment. initView itself requests no
 * page; loadWordPage is reachable only through the static loadWordPageFor. Each time the fragment
 * becomes visible it posts "rights/words/switch", and a result of 300 with 200 posts it again.
 * Other static accessors let outside classes read and set the keyword, the ignoreCategory flag,
 * the rights flags and the dialog, and open the search dialog.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.VerbalTrickListAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.MemberListBean;
import com.telrizo.starlove.model.VerbalTrickListItemBean;
import com.telrizo.starlove.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.VerbalTrickListErrorCallback;
import app.listeners.VerbalTrickListCallback;
import app.listeners.VerbalTrickListChildClickListener;
import app.listeners.VerbalTrickListDataCallback;
import app.listeners.VerbalTrickListItemClickListener;
import app.listeners.VerbalTrickLoadMoreListener;
import app.listeners.VerbalTrickMemberCallback;
import app.listeners.VerbalTrickPayCallback2;
import app.listeners.VerbalTrickRefreshListener;

import app.util.PrefsUtils;

import app.ui.dialog.InputDialog;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 话术列表页面
 *
 * 功能包括：
 *   - 分页加载：支持下拉刷新和加载更多，每页 AppConstants.PAGE_SIZE 条
 *   - 列表展示：按分类或关键字展示话术列表
 *   - 权限查询：页面可见时通过 rights/words/switch 接口查询
 *   - 开通会员对话框：提示用户开通会员或永久搜索
 *
 * 数据来源：
 *   - 列表数据：通过 word/list 接口获取，参数包括 word、categoryId、pageNum、pageSize、token
 */
public class VerbalTrickListFragment extends RainBowDelagate {

    /**
     * The cast in initView requires the layout view with id recyclerView to be a MyRecyclerView.
     */
    public MyRecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    // 适配器：处理列表项布局展示
    public VerbalTrickListAdapter adapter;
    // 会员权限标识
    public String memberRight = "0";

    // 搜索权限标识
    public String searchRight = "0";

    // 会员信息
    public MemberListBean memberInfo;

    // 列表数据
    public List<VerbalTrickListItemBean> items = new ArrayList<>();

    // ========== 搜索参数 ==========
    // 搜索关键字
    public String word;
    // 分类id
    public String categoryId;
    // 为 true 时请求中不带分类id
    public boolean ignoreCategory = false;

    // 页码：当前页码，从1开始
    public int pageNum = 1;

    // 开通会员对话框
    public InputDialog dialog = null;

    // 是否首次加载
    public boolean firstLoad = true;

    @Override
    public Object getLayout() {
        return R.layout.fragment_verbal_trick_list;
    }

    /**
     * The values are stored as given, including null. For example, the home screen passes a null
     * word, which initView turns into "" through the getString default.
     */
    public static VerbalTrickListFragment newInstance(String word, String categoryId, String title) {
        Bundle args = new Bundle();
        args.putString("word", word);
        args.putString("categoryId", categoryId);
        args.putString("title", title);
        VerbalTrickListFragment fragment = new VerbalTrickListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All four accessors return the same _mActivity reference.
     */
    public static SupportActivity getContextActivity(VerbalTrickListFragment f) { return f._mActivity; }
    public static SupportActivity getHostActivity(VerbalTrickListFragment f) { return f._mActivity; }
    public static SupportActivity getLiveActivity(VerbalTrickListFragment f) { return f._mActivity; }
    public static SupportActivity getSafeActivity(VerbalTrickListFragment f) { return f._mActivity; }
    public static String getWord(VerbalTrickListFragment f) { return f.word; }
    public static void setWord(VerbalTrickListFragment f, String word) { f.word = word; }
    public static String getCategoryId(VerbalTrickListFragment f) { return f.categoryId; }
    public static void setIgnoreCategory(VerbalTrickListFragment f, boolean ignoreCategory) { f.ignoreCategory = ignoreCategory; }
    /**
     * Returns the field itself, the same list object the adapter was constructed with.
     */
    public static List<VerbalTrickListItemBean> getItems(VerbalTrickListFragment f) { return f.items; }
    public static InputDialog getDialog(VerbalTrickListFragment f) { return f.dialog; }
    public static void openSearchDialog(VerbalTrickListFragment f, String message) { f.showSearchDialog(message); }
    public static String getSearchRight(VerbalTrickListFragment f) { return f.searchRight; }
    public static void setSearchRight(VerbalTrickListFragment f, String searchRight) { f.searchRight = searchRight; }
    public static String getMemberRight(VerbalTrickListFragment f) { return f.memberRight; }
    public static void setMemberRight(VerbalTrickListFragment f, String memberRight) { f.memberRight = memberRight; }
    /**
     * The caller supplies the page, keyword and category, but the fragment's ignoreCategory flag
     * still decides whether that category is actually sent.
     */
    public static void loadWordPageFor(VerbalTrickListFragment f, int pageNum, String word, String categoryId) { f.loadWordPage(pageNum, word, categoryId); }
    /**
     * This is the only path to loadRightsList, which nothing inside the class calls.
     */
    public static void reloadRights(VerbalTrickListFragment f) { f.loadRightsList(); }

    /**
     * 初始化视图，设置标题、RecyclerView、适配器和分页加载
     * 从 Arguments 中获取搜索关键字、分类id、标题
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        setTitleWithBack(view, "话术", true);
        // 从 Arguments 获取参数：word（关键字）、categoryId（分类id）、title（标题）
        word = getArguments().getString("word", "");
        categoryId = getArguments().getString("categoryId", "");
        String title = getArguments().getString("title", "");
        // When no title is given, the page keeps the same "话术" text that setTitleWithBack already
        // set.
        if (!TextUtils.isEmpty(title)) {
            setTitle(view, title);
        } else {
            setTitle(view, "话术");
        }
        recyclerView = (MyRecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // This layout is hidden from the start; the adapter gets its own separate empty view from
        // R.layout.view_empty below.
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_container);
        emptyLayout.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        // 设置垂直方向的 RecyclerView
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VerbalTrickListAdapter(items);
        recyclerView.setAdapter(adapter);
        // The empty view is attached after setAdapter, with recyclerView as its parent.
        adapter.setEmptyView(R.layout.view_empty, recyclerView);
        adapter.setOnItemChildClickListener(new VerbalTrickListChildClickListener(this));

        // ========== 分页加载机制 ==========
        // 设置下拉刷新监听器和加载更多监听器
        setupRefresh();
        setupLoadMore();
        // 设置列表项监听
        adapter.setListener(new VerbalTrickListItemClickListener(this));
    }

    @Override
    public void hideKeyboard() {
        // Uses the activity's currently focused view. If there is none, or it has no window token,
        // nothing is hidden.
        View view = getActivity().getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The hide call is made only while the input method manager reports itself active.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 设置下拉刷新监听器
     */
    private void setupRefresh() {
        // The refresh listener receives this fragment, which is how a pull gesture reaches the
        // fragment's fields and accessors.
        refreshLayout.setOnRefreshListener(new VerbalTrickRefreshListener(this));
    }

    /**
     * 设置加载更多监听器
     */
    private void setupLoadMore() {
        // The load-more listener is tied to both the adapter and recyclerView, and is built on
        // this fragment.
        adapter.setOnLoadMoreListener(new VerbalTrickLoadMoreListener(this), recyclerView);
    }

    @Override
    public void onResume() {
        // Only delegates; the rights query is tied to onSupportVisible instead.
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        // Runs on every change to visible, not just the first, so the rights switch query repeats
        // whenever the page is shown again.
        super.onSupportVisible();
        // 界面可见时，查询权限开关
        queryRightsSwitch();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * 查询权限开关
     * 接口：rights/words/switch
     * 参数：token
     */
    private void queryRightsSwitch() {
        // Same empty-string token default as loadWordPage; the loader is shown on the host
        // activity while the request runs.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient
                .builder()
                .url("rights/words/switch")
                .params("token", token)
                .loader(_mActivity)
                .success(new VerbalTrickListDataCallback(this))
                .build()
                .post();
    }

    /**
     * 加载权限列表数据
     * 接口：rights/words/list
     */
    private void loadRightsList() {
        // A GET with no parameters. Unlike the other requests, it sends no token.
        HttpClient
                .builder()
                .url("rights/words/list")
                .success(new VerbalTrickMemberCallback(this))
                .build()
                .get();
    }

    /**
     * 加载分页数据
     *
     * 接口：word/list
     * 参数：
     *   - word: 搜索关键字
     *   - categoryId: 分类id（ignoreCategory 为 true 时为空）
     *   - pageNum: 当前页码
     *   - pageSize: 每页数量（AppConstants.PAGE_SIZE）
     *   - token: 用户令牌
     *
     * @param pageNum 页码，从1开始
     * @param word 搜索关键字
     * @param categoryId 分类id
     */
    private void loadWordPage(final int pageNum, final String word, final String categoryId) {

        // If no token is stored, "" is sent as the token.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        // ignoreCategory swaps the sent categoryId for "" while the callback still receives the
        // original. For example, with ignoreCategory true and categoryId "7", the request carries
        // "" but VerbalTrickListCallback gets "7".
        HttpClient
                .builder()
                .url("word/list")
                .params("word", word)
                .params("categoryId", !ignoreCategory ? categoryId : "")
                .params("pageNum", pageNum)
                .params("pageSize", AppConstants.PAGE_SIZE)
                .params("token", token)
                .loader(_mActivity)
                .success(new VerbalTrickListCallback(this, pageNum, word, categoryId))
                .error(new VerbalTrickListErrorCallback(this))
                .build()
                .post();
    }

    /**
     * 显示开通会员对话框
     * 没有会员权限也没有搜索权限时隐藏按钮
     * @param message 对话框提示文字
     */
    private void showSearchDialog(String message) {
        // Each call replaces the dialog field with a new dialog, built with the given message, an
        // empty last argument and a VerbalTrickPayCallback2 on this fragment.
        dialog = new InputDialog(_mActivity, message, new VerbalTrickPayCallback2(this), "");
        dialog.setConfirmTextColor(R.color.color_002E1F);
        dialog.setCancelTextColor(R.color.color_002E1F);
        dialog.setCancelText("永久搜索");
        dialog.setButtonsVisibility(View.GONE);
        dialog.setConfirmText("开通会员");
        if (memberRight.equals("0") && searchRight.equals("0")) {
            dialog.setButtonsVisibility(View.GONE);
        }
        // Bold styling is applied last, after the labels, colours and visibility are set.
        dialog.setButtonsBold();
    }

    /**
     * Assigned in initView and null before it runs.
     */
    public LinearLayout emptyLayout;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // requestCode=300, resultCode=200 时重新查询权限状态
        if (requestCode == 300 && resultCode == 200) {
            // Only the pair 300/200 repeats the rights query; any other codes go only to the
            // superclass.
            queryRightsSwitch();
        }
    }

}
