/*
 * Handles a tap on a love-valuable row. It reads the wechat value of the item at that position
 * from the fragment's items and hands it to the fragment to show in a dialog.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LoveValuableItemClickListener implements BaseQuickAdapter.OnItemClickListener{
    private final LoveValuableFragment fragment;

    public LoveValuableItemClickListener(LoveValuableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String wechat = LoveValuableFragment.getItems(fragment).get(position).wechat;
        LoveValuableFragment.showWechatDialogFrom(fragment, wechat);
    }
}
