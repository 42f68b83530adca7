/*
 * Long-press handler for exhibition list children. On page type 2 it reads the pressed view's tag
 * as a file path and asks the fragment to show its save dialog for that path.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ExhibitionItemLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {

    public final ExhibitionFragment fragment;

    public ExhibitionItemLongClickListener(ExhibitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if(ExhibitionFragment.getPageType(fragment) == 2){
            String path = (String) view.getTag();
            ExhibitionFragment.showSaveDialog(fragment, path);
        }
        // Returning false reports the long press as not consumed, even after the dialog has been
        // shown.
        return false;
    }
}
