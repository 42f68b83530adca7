/*
 * Records a successful like on one grid card of the video-teach course list. After parsing into
 * DataStringBean, code 200 sets that card's likeStatus to 1, adds one to its like count and
 * redraws only the affected row. Other codes show the server message.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VideoTeachCourseFragment;
import com.telrizo.starlove.model.DataStringBean;

import json.GsonParser;
import toast.ToastUtil;
import http.SuccessCallback;

/**
 * VideoTeachCourseFragment 点赞成功回调
 */
public class VideoTeachLikeCallback implements SuccessCallback {
    public final VideoTeachCourseFragment fragment;

    /**
     * Index of the card within the row's gridItemBeans list.
     */
    public final int itemIndex;

    /**
     * Index of the row in lstHomes, which is also the adapter position that gets redrawn.
     */
    public final int position;

    /**
     * The constructor takes position before itemIndex, the reverse of the field order.
     */
    public VideoTeachLikeCallback(VideoTeachCourseFragment fragment, int position, int itemIndex) {
        this.fragment = fragment;
        this.position = position;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onSuccess(String data) {
        GsonParser<DataStringBean> gsonParser = new GsonParser<>();
        DataStringBean dataStringBean = gsonParser.parse(data, DataStringBean.class);
        if (dataStringBean != null) {
            if (dataStringBean.code == 200) {
                fragment.lstHomes.get(position).gridItemBean.gridItemBeans.get(itemIndex).likeStatus = 1;
                fragment.lstHomes.get(position).gridItemBean.gridItemBeans.get(itemIndex).like++;
                // notifyItemChanged redraws only that row rather than the whole list.
                fragment.adapter.notifyItemChanged(position);
            } else {
                ToastUtil.showToast(VideoTeachCourseFragment.getHostActivity(fragment), dataStringBean.message);
            }
        }
    }
}
