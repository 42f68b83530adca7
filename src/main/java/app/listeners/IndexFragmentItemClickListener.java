/*
 * Routes item clicks in the index list by the clicked view's id. The stage button opens that row's
 * question list, the video overlay opens the player, and other ids are ignored.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.fragment.QuestionListFragment;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;
import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.AppUtils;

public class IndexFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final IndexFragment f;

    public IndexFragmentItemClickListener(IndexFragment f){
        this.f = f;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btn_stage:
                // The adapter position indexes the fragment's own item list directly, so both must
                // stay in the same order.
                VerbalTrickItemBean item = IndexFragment.getItems(f).get(position);
                QuestionTimeBean bean = item.questionTimeBean;
                IndexFragment.getHostActivity(f).start(QuestionListFragment.newInstance(bean.id, bean.title));
                break;
            case R.id.sdv_video_overlay:
                // The VideoItemBean comes from the view's tag, not from the position.
                VideoItemBean pb = (VideoItemBean) view.getTag();
                AppUtils.openVideoPlayer(IndexFragment.getVideoContext(f), pb.videoLink, pb.showVip, false);
                break;
        }
    }
}
