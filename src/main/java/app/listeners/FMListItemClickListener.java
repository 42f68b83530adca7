/*
 * Opens the audio player for a tapped course row. The row's CousersListBean is taken from the
 * adapter's data at the clicked position and its id is passed to MP3PlayFragment, which is started
 * on the host activity.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.FMListFragment;
import com.telrizo.starlove.model.CousersListBean;
import com.telrizo.starlove.video.MP3PlayFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FMListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FMListFragment fragment;

    public FMListItemClickListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CousersListBean clistBean = (CousersListBean) adapter.getData().get(position);
        // A null entry at that position is ignored.
        if(clistBean!=null){
            FMListFragment.getHostActivity(fragment).start(MP3PlayFragment.newInstance(clistBean.id));
        }
    }
}
