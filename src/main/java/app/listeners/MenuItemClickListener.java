/*
 * When a menu row is tapped, marks that position as selected in the fragment's menu adapter, then
 * tells the fragment to switch to the menu entry at the same position. The adapter selection is
 * set first, before the fragment acts on the change.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.ShowGroupMenuFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ShowGroupMenuFragment fragment;

    public MenuItemClickListener(ShowGroupMenuFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShowGroupMenuFragment.getMenuAdapter(fragment).setSelectedPosition(position);
        ShowGroupMenuFragment.selectMenuAt(fragment, position);
    }
}
