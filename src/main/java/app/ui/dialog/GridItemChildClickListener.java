/*
 * Child-view click handler for a GridPopupWindow's grid. It looks up the clicked item by position
 * in the stored adapter's data, reports the item and its position to the window's listener, and
 * dismisses the window.
 */
package app.ui.dialog;

import android.view.View;

import com.telrizo.starlove.widget.GridPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GridItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GridPopupWindow window;
    public final GridPopupWindow.GridItemAdapter adapter;

    public GridItemChildClickListener(GridPopupWindow window, GridPopupWindow.GridItemAdapter adapter) {
        this.window = window;
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // With no listener set, the click is ignored and the window stays open.
        if (GridPopupWindow.getListener(window) != null) {
            GridPopupWindow.getListener(window).onItemSelected(this.adapter.getData().get(position), position);
            window.dismiss();
        }
    }
}
