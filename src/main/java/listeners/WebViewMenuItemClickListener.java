/*
 * Routes clicks in the web page's popup menu by item id to static methods of WebViewFragment,
 * returning true for the two items it handles.
 */
package listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.WebViewFragment;

/**
 * WebViewFragment 右上角菜单：上传照片，或分享/保存二维码
 */
public class WebViewMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final WebViewFragment fragment;

    public WebViewMenuItemClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Note the pairing: menu_upload_photo opens the share popup and menu_share opens the
            // picker dialog.
            case R.id.menu_upload_photo:
                WebViewFragment.invokeShowSharePopup(fragment);
                return true;
            case R.id.menu_share:
                WebViewFragment.invokeShowPickerDialog(fragment);
                return true;
            default:
                // Unknown ids return false, which leaves the click unhandled so other handlers can
                // take it.
                return false;
        }
    }
}
