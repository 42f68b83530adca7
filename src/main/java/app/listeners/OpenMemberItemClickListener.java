/*
 * Handles a tap on a membership option by marking that position as selected in the adapter. It
 * then copies the option's id, price and content text into the fragment.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * OpenMemberFragment 会员类型选择点击事件
 */
public class OpenMemberItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OpenMemberFragment fragment;

    public OpenMemberItemClickListener(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter holderBaseQuickAdapter, View view, int position) {
        OpenMemberFragment.getMemberAdapter(fragment).setSelectedPosition(position);
        // Each value is read from the adapter's data at the tapped position, so that list must
        // match the rows on screen.
        OpenMemberFragment.setMemberId(fragment, OpenMemberFragment.getMemberAdapter(fragment).getData().get(position).id);
        OpenMemberFragment.setPrice(fragment, OpenMemberFragment.getMemberAdapter(fragment).getData().get(position).price);
        OpenMemberFragment.getContentView(fragment).setText(OpenMemberFragment.getMemberAdapter(fragment).getData().get(position).content);
    }
}
