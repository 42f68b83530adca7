/*
 * Stores the parsed start data on the index fragment, marks the page ready and then reloads the
 * home data. The flag must be set before loadIndexInfo so that the home callback adds the star
 * row. A failed parse is stored as null and still sets the flag.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.model.StartBean;

import json.GsonParser;
import http.SuccessCallback;

public class IndexStartCallback implements SuccessCallback {
    public final IndexStarLoveFragment indexFragment;

    public IndexStartCallback(IndexStarLoveFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onSuccess(String response) {
        GsonParser<StartBean> parser = new GsonParser<>();
        StartBean startBean = parser.parse(response, StartBean.class);
        IndexStarLoveFragment.setStartBean(indexFragment, startBean);
        IndexStarLoveFragment.setPageReady(indexFragment, true);
        IndexStarLoveFragment.loadIndexInfo(indexFragment);
    }
}
