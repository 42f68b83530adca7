/*
 * Response wrapper on BaseBean whose data field holds the ranking rows.
 */
package com.telrizo.starlove.model;

import java.util.List;

public class RankingListBean extends BaseBean {
    public List<RankingItemBean> data;
}
