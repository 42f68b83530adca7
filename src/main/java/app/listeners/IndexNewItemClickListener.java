/*
 * Item click listener for the home page list. Depending on the clicked view's id, it opens either
 * a question list or the video player; other ids are ignored.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.IndexNewFragment;
import com.telrizo.starlove.fragment.QuestionListFragment;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class IndexNewItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final IndexNewFragment fragment;

    public IndexNewItemClickListener(IndexNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id){
            case R.id.llAnswerItem:
                // The position indexes the fragment's item list directly, so it must match the
                // adapter's data order. The item at that position must carry a non-null
                // questionTimeBean, whose id and title open the question list.
                QuestionTimeBean questionTimeBean = IndexNewFragment.getItems(fragment).get(position).questionTimeBean;
                IndexNewFragment.getHostActivity(fragment).start(QuestionListFragment.newInstance(questionTimeBean.id,questionTimeBean.title));
                break;
            case R.id.ivVideo:
                // Unlike the child-click listener, the tag here must be a VideoItemBean. Its link
                // and VIP flag go to the player, with false as the last argument.
                VideoItemBean tag = (VideoItemBean) view.getTag();
                AppUtils.openVideoPlayer(IndexNewFragment.activityForVideoItem(fragment),tag.videoLink,tag.showVip,false);
                break;
        }
    }
}
