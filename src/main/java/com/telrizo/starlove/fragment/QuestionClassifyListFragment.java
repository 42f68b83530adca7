/*
 * Lists questions for one time id and one question type, loaded page by page from
 * youaskianswer/list, and lets the user like a question. initView only prepares the RecyclerView;
 * reading arguments, the first request, the adapter and its listeners wait until onLazyInitView.
 * The questions list, adapter, refresh layout and pageNum are exposed through static accessors for
 * code outside the class, which is where paging state can be read and changed. likeQuestion needs
 * a stored token and passes the row position to QuestionLikeCallback along with the question id.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.QuestionClassifyListAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.MyQuestionBean;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

import app.listeners.QuestionClassifyItemClickListener;
import app.listeners.QuestionClassifyChildClickListener;
import app.listeners.QuestionClassifyLoadMoreListener;
import app.listeners.QuestionClassifyRefreshListener;
import app.listeners.QuestionClassifyLoadCallback;
import app.listeners.QuestionClassifyFailureCallback;
import app.listeners.QuestionLikeCallback;

import app.util.PrefsUtils;

import toast.ToastUtil;

public class QuestionClassifyListFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public QuestionClassifyListAdapter adapter;
    public List<MyQuestionBean> questions = new ArrayList<>();
    /**
     * Both start empty and are overwritten from the arguments in onLazyInitView; a missing
     * argument key gives null instead.
     */
    public String timeId = "", questionTypeId = "";
    /**
     * Tracks the current page for outside code via getPageNum and setPageNum; onLazyInitView
     * resets it to 1.
     */
    public int pageNum = 1;

    public static QuestionClassifyListFragment newInstance(String timeId, String questionTypeId) {
        Bundle bundle = new Bundle();
        bundle.putString("questionTypeId", questionTypeId);
        bundle.putString("timeId", timeId);
        QuestionClassifyListFragment fragment = new QuestionClassifyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both activity accessors return the same _mActivity.
     */
    public static SupportActivity getHostActivityF(QuestionClassifyListFragment f) { return f._mActivity; }
    public static SupportActivity getHostActivity(QuestionClassifyListFragment f) { return f._mActivity; }
    public static List<MyQuestionBean> getQuestions(QuestionClassifyListFragment f) { return f.questions; }
    public static QuestionClassifyListAdapter getAdapter(QuestionClassifyListFragment f) { return f.adapter; }
    public static SwipeRefreshLayout getRefreshLayout(QuestionClassifyListFragment f) { return f.refreshLayout; }
    public static int getPageNum(QuestionClassifyListFragment f) { return f.pageNum; }
    public static void setPageNum(QuestionClassifyListFragment f, int pageNum) { f.pageNum = pageNum; }
    public static void loadPageOf(QuestionClassifyListFragment f, int pageNum) { f.loadPage(pageNum); }
    public static void likeQuestionAt(QuestionClassifyListFragment f, String id, int position) { f.likeQuestion(id, position); }

    @Override
    public Object getLayout() {
        return R.layout.fragment_question_classify_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        timeId = getArguments().getString("timeId");
        questionTypeId = getArguments().getString("questionTypeId");
        // Emptying the list and resetting pageNum restarts paging from page 1 with no leftover
        // rows.
        questions.clear();
        pageNum = 1;
        loadPage(1);
        // The adapter is built over the same questions list that getQuestions hands to outside
        // code.
        adapter = new QuestionClassifyListAdapter(questions);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_view, recyclerView);
        adapter.setOnItemClickListener(new QuestionClassifyItemClickListener(this));
        adapter.setOnItemChildClickListener(new QuestionClassifyChildClickListener(this));
        // Refresh and load-more are attached only here, after the adapter exists, because
        // setupLoadMore calls into the adapter.
        setupRefresh();
        setupLoadMore();
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new QuestionClassifyLoadMoreListener(this), recyclerView);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new QuestionClassifyRefreshListener(this));
    }

    /**
     * This endpoint takes the page number under the key "page"; type and time are sent as the
     * string ids from the arguments, and the success callback also receives the requested page
     * number.
     */
    private void loadPage(int pageNum) {
        HttpClient.builder()
                .url("youaskianswer/list")
                .params("page", pageNum)
                .params("pageSize", AppConstants.PAGE_SIZE)
                .params("type", questionTypeId)
                .params("time", timeId)
                .context(_mActivity)
                .success(new QuestionClassifyLoadCallback(this, pageNum))
                .error(new QuestionClassifyFailureCallback(this))
                .build()
                .post();
    }

    private void likeQuestion(String id, int position) {
        // The empty default means a missing token skips the request and only shows a toast; unlike
        // the payment screen, it does not open login.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // The request carries only the token and question id; the row position stays local and
            // goes to the success callback.
            HttpClient.builder()
                    .url("youaskianswer/like")
                    .context(_mActivity)
                    .params("token", token)
                    .params("id", id)
                    .success(new QuestionLikeCallback(this, position))
                    .build()
                    .post();
        } else {
            ToastUtil.show(_mActivity, "未登录，请前往登录");
        }
    }


}
