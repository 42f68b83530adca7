/*
 * Opens a trial's web page through AppUtils.openWebViewWithLogin. The trial id, name and
 * free-trial flag are read from tags on the tapped row's view, not from the adapter data.
 */
package app.listeners;

import android.view.View;

import config.AppConstants;
import app.util.AppUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.TrialsListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TrialsItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final TrialsListFragment fragment;

    public TrialsItemClickListener(TrialsListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view ids serve only as tag keys. The id and name must be Strings, and the free-trial
        // tag must be a non-null Integer, or the cast or unboxing throws.
        String id = (String) view.getTag(R.id.iv_header);
        String name = (String) view.getTag(R.id.titleTextView);
        int freeTrial = (Integer) view.getTag(R.id.showVipView);
        // The page URL is TRIAL_URL followed by the id.
        String url = AppConstants.TRIAL_URL + id;
        AppUtils.openWebViewWithLogin(TrialsListFragment.getHostActivity(fragment), id, url, name, 1, freeTrial);
    }
}
