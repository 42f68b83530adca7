package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.fragment.LoveValuableFragment;
import com.telrizo.starlove.fragment.QuestionListFragment;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.telrizo.starlove.model.VerbalTrickItemBean;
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
            case 2131231106:
                String tag = (String) view.getTag();
                int itemType = (Integer) view.getTag(2131231159);
                String url = AppConstants.contentDetailUrl + tag;
                AppUtils.viewArticle(IndexStarLoveFragment.activityForContentDetail(fragment), tag, url, "内容详情", 2, itemType);
                break;
            case 2131231024:
                QuestionTimeBean timeBean = ((VerbalTrickItemBean) IndexStarLoveFragment.getTrickItems(fragment).get(position)).questionTimeBean;
                IndexStarLoveFragment.activityForQuestionList(fragment).start(QuestionListFragment.newInstance(timeBean.id, timeBean.title));
                break;
            case 2131231339:
                VideoItemBean bean = (VideoItemBean) view.getTag();
                AppUtils.openVideoPlayer(IndexStarLoveFragment.activityForVideoItem(fragment), bean.videoLink, bean.showVip, false);
                break;
            case 2131230990:
                IndexStarLoveFragment.activityForHotLoveValuable(fragment).start(LoveValuableFragment.newInstance());
                break;
            default:
                break;
        }
    }
}
