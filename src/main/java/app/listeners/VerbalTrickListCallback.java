/*
 * Applies one page of the verbal-trick list to its fragment. Each request gets its own callback
 * carrying the page number, keyword and category it asked for. On code 200, page one rebuilds the
 * list from a search row, the results and, when there are none, an empty-state row, while later
 * pages only append results. The size of the page decides whether load more stays open.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.telrizo.starlove.model.VerbalTrickListItemBean;
import com.telrizo.starlove.model.VerbalTrickListPageBean;

import config.AppConstants;
import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * VerbalTrickListFragment 话术分页加载成功回调：第一页先放搜索栏，无结果时放空提示
 */
public class VerbalTrickListCallback implements SuccessCallback {
    public final VerbalTrickListFragment fragment;
    /**
     * This is the page this request asked for. It becomes the fragment's current page only when
     * the response succeeds, so a failed load more leaves the counter on the last good page.
     */
    public final int pageNum;
    public final String word;
    public final String categoryId;

    public VerbalTrickListCallback(VerbalTrickListFragment fragment, int pageNum, String word, String categoryId) {
        this.fragment = fragment;
        this.pageNum = pageNum;
        this.word = word;
        this.categoryId = categoryId;
    }

    @Override
    public void onSuccess(String response) {
        // The spinner is stopped before parsing so that every response, good or bad, ends it.
        fragment.refreshLayout.setRefreshing(false);
        VerbalTrickListPageBean bean = new GsonParser<VerbalTrickListPageBean>().parse(response, VerbalTrickListPageBean.class);
        if (bean != null && bean.code == 200) {
            fragment.pageNum = pageNum;
            if (pageNum == 1) {
                fragment.items.clear();
                VerbalTrickListItemBean searchItem = new VerbalTrickListItemBean();
                searchItem.ViewType = VerbalTrickListItemBean.SEARCH_ITEM;
                // The search row carries the keyword this page was requested with.
                searchItem.keyWord = word;
                fragment.items.add(searchItem);
            }
            for (VerbalTrickListPageBean element : bean.data) {
                VerbalTrickListItemBean listItem = new VerbalTrickListItemBean();
                listItem.ViewType = VerbalTrickListItemBean.LIST_ITEM;
                listItem.verbalTrickListPageBean = element;
                fragment.items.add(listItem);
            }
            // The empty row is added only for page one with no results, so an empty later page
            // just ends loading without adding a row.
            if (pageNum == 1 && bean.data.isEmpty()) {
                VerbalTrickListItemBean emptyItem = new VerbalTrickListItemBean();
                emptyItem.ViewType = VerbalTrickListItemBean.EMPTY_ITEM;
                fragment.items.add(emptyItem);
            }
            // Page one hands the rebuilt list to setNewData so the adapter resets; later pages
            // only redraw.
            if (pageNum == 1) fragment.adapter.setNewData(fragment.items);
            else fragment.adapter.notifyDataSetChanged();
            // A short page ends paging. With PAGE_SIZE 10, a page of 7 results calls loadMoreEnd,
            // while exactly 10 keeps load more open, and the next request may then come back
            // empty.
            if (bean.data.size() < AppConstants.PAGE_SIZE) fragment.adapter.loadMoreEnd();
            else fragment.adapter.loadMoreComplete();
        } else {
            // A response that fails to parse shows no toast and only sets the load-more failure
            // state.
            if (bean != null) ToastUtil.show(VerbalTrickListFragment.getHostActivity(fragment), bean.message);
            fragment.adapter.loadMoreFail();
        }
    }
}
