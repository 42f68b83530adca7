/*
 * Item click listener for the couple-avatar menu list. A tap on a row marks that row as selected
 * in the fragment's adapter, then has the fragment switch to the classification at that position.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.CoupleAvatarMenuFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CoupleAvatarMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CoupleAvatarMenuFragment fragment;

    public  CoupleAvatarMenuItemClickListener(CoupleAvatarMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's selection is set before selectClassify runs, so both calls use the same
        // adapter position.
        CoupleAvatarMenuFragment.getAdapter(fragment).setSelectedPosition(position);
        CoupleAvatarMenuFragment.selectClassify(fragment,position);
    }
}
