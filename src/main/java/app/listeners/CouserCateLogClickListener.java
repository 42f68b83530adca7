/*
 * Handles taps on a course's chapter list. When the fragment reports the course as bought, it
 * plays the tapped chapter's video in PLVideoViewNewActivity. Otherwise it shows the couser_no_pay
 * string as a toast.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.CouserCateLogFragment;
import com.telrizo.starlove.model.CouserCataLogsItem;
import com.telrizo.starlove.video.PLVideoViewNewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import toast.ToastUtil;

/**
 * CouserCateLogFragment 章节列表点击事件
 */
public class CouserCateLogClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CouserCateLogFragment fragment;

    public CouserCateLogClickListener(CouserCateLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter holderBaseQuickAdapter, View view, int position) {
        // Only an isBuy value of exactly 1 unlocks playback; any other value falls through to the
        // toast.
        if (CouserCateLogFragment.getIsBuy(fragment) == 1) {
            // The adapter position is used directly as the index into getCatalogs, so that list
            // must keep the same order as the adapter's rows.
            CouserCataLogsItem cataLogsItem = CouserCateLogFragment.getCatalogs(fragment).get(position);
            PLVideoViewNewActivity.start(CouserCateLogFragment.getSupportActivity(fragment), cataLogsItem.videoLink, false);
        } else {
            ToastUtil.showToast(CouserCateLogFragment.getHostActivity(fragment), R.string.couser_no_pay);
        }
    }
}
