/*
 * Stores a newly fetched fortune on IndexStarLoveFragment and on its trick item when one exists,
 * then refreshes the whole adapter so the constellation card shows it.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.model.StartBean;

import http.SuccessCallback;
import json.GsonParser;

/**
 * IndexChildClickListener 换一个星座：新的运势放进星座卡片
 */
public class StarFortuneSuccessCallback implements SuccessCallback {
    public final IndexChildClickListener owner;

    public StarFortuneSuccessCallback(IndexChildClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        StartBean startBean = new GsonParser<StartBean>().parse(response, StartBean.class);
        // A null parse or a missing response body leaves the previous fortune in place.
        if (startBean == null || startBean.showapi_res_body == null) {
            return;
        }
        IndexStarLoveFragment.setStartBean(owner.fragment, startBean);
        // The trick item may be absent, in which case only the fragment keeps the new bean.
        if (IndexStarLoveFragment.getTrickItem(owner.fragment) != null) {
            IndexStarLoveFragment.getTrickItem(owner.fragment).startItemBean = startBean;
        }
        IndexStarLoveFragment.getAdapter(owner.fragment).notifyDataSetChanged();
    }
}
