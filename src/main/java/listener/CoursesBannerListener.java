/*
 * Opens a destination for a clicked course banner through the activity held by CoursesAdapter,
 * choosing it by BannerBean.type. Type 0 opens an article page built from value, 1 plays the video
 * for value, 2 opens the course detail for value, and 3 opens a web page at the banner's url. Any
 * other type does nothing.
 */
package listener;

import com.telrizo.starlove.adapter.CoursesAdapter;
import com.telrizo.starlove.fragment.VideoCourseDetailFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.BannerBean;
import com.telrizo.starlove.video.PLVideoViewNewActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import config.AppConstants;

/**
 * 课程页 banner 点击：0 文章详情，1 播放视频，2 课程详情，3 网页
 */
public class CoursesBannerListener implements OnBannerListener {
    public final CoursesAdapter adapter;
    public final List<BannerBean> bannerList;

    public CoursesBannerListener(CoursesAdapter adapter, List<BannerBean> bannerList) {
        this.adapter = adapter;
        this.bannerList = bannerList;
    }

    @Override
    public void OnBannerClick(int position) {
        BannerBean bannerBean = bannerList.get(position);
        String value = bannerBean.value;
        if (bannerBean.type == 0) {
            // For example, value "42" opens ARTICLE_URL + "42" with 2 as the last argument; the
            // url field is not used in this branch.
            CoursesAdapter.getActivity(adapter).start(WebViewFragment.newInstance(value,
                    AppConstants.ARTICLE_URL + value, "文章详情", 2));
        } else if (bannerBean.type == 1) {
            PLVideoViewNewActivity.start(CoursesAdapter.getActivity(adapter), value, false);
        } else if (bannerBean.type == 2) {
            CoursesAdapter.getActivity(adapter).start(VideoCourseDetailFragment.newInstance("课程详情", value));
        } else if (bannerBean.type == 3) {
            // Type 3 reads url rather than value and passes 1 as the last argument.
            CoursesAdapter.getActivity(adapter).start(WebViewFragment.newInstance("", bannerBean.url, "", 1));
        }
    }
}
