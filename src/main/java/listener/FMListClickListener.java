/*
 * Opens the play page for a clicked item in the FM list, using the activity held by FMHomeAdapter.
 */
package listener;

import android.view.View;

import com.telrizo.starlove.adapter.FMHomeAdapter;
import com.telrizo.starlove.video.MP3PlayFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * FM 首页推荐 FM 列表的点击：打开播放页
 */
public class FMListClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FMHomeAdapter adapter;

    public FMListClickListener(FMHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The id comes from the clicked view's tag, not from the adapter data, so each item view
        // must carry its id as a String tag.
        String fmId = (String) view.getTag();
        FMHomeAdapter.getActivity(adapter).start(MP3PlayFragment.newInstance(fmId));
    }
}
