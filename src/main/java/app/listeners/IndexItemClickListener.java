/*
 * Whole-item click handler for the home list, switching on the clicked view's id. Course items
 * open an article, answer items open the question list for their row, video items open the player,
 * and the gift item opens the valuables page. The first three cases rely on data stored on the
 * view or in the fragment's trick list; other ids are ignored.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.telrizo.starlove.fragment.QuestionListFragment;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.telrizo.starlove.model.VideoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import config.AppConstants;
import app.util.AppUtils;

public class IndexItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final IndexStarLoveFragment fragment;

    public IndexItemClickListener(IndexStarLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cl_item_courses_list:
                String tag = (String) view.getTag();
                // The item type is stored under a second tag key given as a raw resource id;
                // unboxing throws if that tag is absent.
                int itemType = (Integer) view.getTag(2131231159);
                // The tag is appended to ARTICLE_URL, so a tag "42" gives ARTICLE_URL + "42".
                String url = AppConstants.ARTICLE_URL + tag;
                AppUtils.viewArticle(IndexStarLoveFragment.activityForContentDetail(fragment), tag, url, "内容详情", 2, itemType);
                break;
            case R.id.llAnswerItem:
                // position indexes the fragment's trick item list, and the entry at that row has
                // to carry a questionTimeBean.
                QuestionTimeBean timeBean = IndexStarLoveFragment.getTrickItems(fragment).get(position).questionTimeBean;
                IndexStarLoveFragment.getHostActivity(fragment).start(QuestionListFragment.newInstance(timeBean.id, timeBean.title));
                break;
            case R.id.ivVideo:
                VideoItemBean bean = (VideoItemBean) view.getTag();
                AppUtils.openVideoPlayer(IndexStarLoveFragment.activityForVideoItem(fragment), bean.videoLink, bean.showVip, false);
                break;
            case R.id.ll_get_gift:
                IndexStarLoveFragment.getHostActivity(fragment).start(LoveValuableFragment.newInstance());
                break;
            default:
                break;
        }
    }
}
