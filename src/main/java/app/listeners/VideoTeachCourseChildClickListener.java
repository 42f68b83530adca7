/*
 * Child-view click listener for the video-teach course list. It handles like toggles on grid
 * entries, three video slots and a long-picture link. The grid cases read the row at the clicked
 * position from the fragment's adapter and toggle a like for one entry of its grid list, passing
 * the entry id, the row position and the entry index. The video cases read the code, VIP flag and
 * item from the view's tags and open the player. The picture case opens an introduce page built on
 * BASE_URL.
 */
package app.listeners;

import android.view.View;

import config.AppConstants;
import app.util.AppUtils;
import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.VideoTeachCourseFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.HomeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VideoTeachCourseChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VideoTeachCourseFragment fragment;

    public VideoTeachCourseChildClickListener(VideoTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (id){
            case R.id.leftGv1:
                // The row's grid list must have an element at the index used, or get throws. The
                // null check only skips a slot stored as null.
                HomeListItemBean gvLeft1 = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(0);
                if (gvLeft1 != null){
                    // The last argument is the entry's index in gridItemBeans, so the fragment
                    // knows which slot of the row at this position to update.
                    VideoTeachCourseFragment.toggleLike(fragment,gvLeft1.id,position,0);
                }
                break;
            case R.id.leftGv2:
                HomeListItemBean gvLeft2 = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(0);
                if (gvLeft2 != null){
                    VideoTeachCourseFragment.toggleLike(fragment,gvLeft2.id,position,0);
                }
                break;
            case R.id.rightGv1:
                HomeListItemBean gvRight1 = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(1);
                if (gvRight1 != null){
                    // Index 1 is used both to read the entry and as the slot argument, keeping the
                    // two in step.
                    VideoTeachCourseFragment.toggleLike(fragment,gvRight1.id,position,1);
                }
                break;
            case R.id.rightGv2:
                HomeListItemBean gvRight2 = fragment.adapter.getData().get(position).gridItemBean.gridItemBeans.get(2);
                if (gvRight2 != null){
                    // Index 2 is used both to read the entry and as the slot argument.
                    VideoTeachCourseFragment.toggleLike(fragment,gvRight2.id,position,2);
                }
                break;
            case R.id.centerVideo:
                // The adapter must set three tags on this view: the code as the plain tag, an
                // Integer VIP flag under tagId, and the item under tagObj. A missing tagId makes
                // the unboxing throw.
                String vCode = (String) view.getTag();
                int isVip = (Integer) view.getTag(R.id.tagId);
                HomeListItemBean currentVideoItem = (HomeListItemBean) view.getTag(R.id.tagObj);
                // The last player flag is true only when the item's title contains the literal
                // shu, so the title must not be null.
                boolean videoIsShu = currentVideoItem.title.contains("shu");
                AppUtils.openVideoPlayer(VideoTeachCourseFragment.getSupportActivity(fragment),vCode,isVip,videoIsShu);

                break;
            case R.id.leftVideo:
                String vCode1 = (String) view.getTag();
                int isVip1 = (Integer) view.getTag(R.id.tagId);
                HomeListItemBean currentVideoItem1 = (HomeListItemBean) view.getTag(R.id.tagObj);
                boolean videoIsShu1 = currentVideoItem1.title.contains("shu");
                // Same steps as the center slot, except that the activity comes from
                // getContextActivity.
                AppUtils.openVideoPlayer(VideoTeachCourseFragment.getContextActivity(fragment),vCode1,isVip1,videoIsShu1);
                break;
            case R.id.rightVideo:
                String vCode2 = (String) view.getTag();
                int isVip2 = (Integer) view.getTag(R.id.tagId);
                HomeListItemBean currentVideoItem2 = (HomeListItemBean) view.getTag(R.id.tagObj);
                boolean videoIsShu2 = currentVideoItem2.title.contains("shu");
                // Same steps again, with the activity from getHostActivity.
                AppUtils.openVideoPlayer(VideoTeachCourseFragment.getHostActivity(fragment),vCode2,isVip2,videoIsShu2);
                break;

            case R.id.ivLongPicture:
                // The page URL is BASE_URL plus a fixed path; it opens with an empty first
                // argument and 1 as the last.
                String introduceUrl = AppConstants.BASE_URL + "api/help/introduce";
                VideoTeachCourseFragment.getHostActivity(fragment).start(WebViewFragment.newInstance("", introduceUrl, "长图介绍", 1));
                break;
        }

    }
}
