/*
 * Item click listener for the video-teach course list. It opens the player only when the clicked
 * view is the shuPeriodVideo slot, reading the code, VIP flag and item from the view's tags.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.VideoTeachCourseFragment;
import com.telrizo.starlove.model.HomeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoTeachCourseClickListener  implements BaseQuickAdapter.OnItemClickListener{

    public final VideoTeachCourseFragment fragment;

    public VideoTeachCourseClickListener(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.shuPeriodVideo) {
            String vCode = (String) view.getTag();
            int isVip = (Integer) view.getTag(R.id.tagId);
            HomeListItemBean currentVideoItem = (HomeListItemBean) view.getTag(R.id.tagObj);
            // True only when the item's title contains shu. The tagId tag must be an Integer, and
            // tagObj a HomeListItemBean with a non-null title.
            boolean videoIsShu = currentVideoItem.title.contains("shu");
            AppUtils.openVideoPlayer(VideoTeachCourseFragment.getBaseActivity(fragment), vCode, isVip, videoIsShu);
        }
    }
}
