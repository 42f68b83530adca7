/*
 * Appends the video categories from a successful response to the fragment's list, sets the tab
 * mode and the filter icon by the total count, then builds the pages.
 */
package listeners;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.telrizo.starlove.fragment.VideoTeachFragment;
import com.telrizo.starlove.model.TabClassifyBean;

import http.SuccessCallback;
import json.GsonParser;

/**
 * VideoTeachFragment 视频分类回调：分类多于 5 个时可滚动并显示展开图标，再建各分类页
 */
public class VideoClassifySuccessCallback implements SuccessCallback {

    public final VideoTeachFragment fragment;

    public VideoClassifySuccessCallback(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        TabClassifyBean bean = new GsonParser<TabClassifyBean>().parse(response, TabClassifyBean.class);
        // A null bean or any other code leaves the tabs and pages untouched.
        if (bean != null && bean.code == 200) {
            // Categories are appended, so a second success without clearing first doubles the list
            // and its count.
            fragment.lstClassifyBeans.addAll(bean.data);
            // For example, 6 categories make the tabs scroll and show the icon, while 5 use fixed
            // tabs with the icon hidden.
            if (fragment.lstClassifyBeans.size() > 5) {
                fragment.mIvFilter.setVisibility(View.VISIBLE);
                fragment.mTb.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                fragment.mIvFilter.setVisibility(View.GONE);
                fragment.mTb.setTabMode(TabLayout.MODE_FIXED);
            }
            VideoTeachFragment.setupPages(fragment);
        }
    }
}
