/*
 * On a long press of a child view in the avatar list, reads the view's tag as a URL string and
 * asks the fragment to open its save dialog for that URL.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.CoupleAvatarContentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class AvatarLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {

    public final CoupleAvatarContentFragment fragment;

    public AvatarLongClickListener(CoupleAvatarContentFragment fragment) { this.fragment = fragment; }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The tag must hold a String or null; any other tag type throws ClassCastException.
        String url = (String) view.getTag();
        CoupleAvatarContentFragment.openSaveDialog(fragment, url);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
