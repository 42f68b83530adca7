/*
 * Routes taps on article-teaching list items by the id of the tapped view. A container opens the
 * article in a login-aware web view. A "more" label opens the everyday list screen on a tab chosen
 * by module name. A test view opens the question list for that row's question-time entry. Inputs
 * come from view tags set when rows were bound, except in the test case, which reads the
 * fragment's data list at the tapped position.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;
import com.telrizo.starlove.fragment.PreferEverydayFragment;
import com.telrizo.starlove.fragment.QuestionListFragment;
import com.telrizo.starlove.model.QuestionTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.AppUtils;
import config.AppConstants;

public class ArticleTeachItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final ArticleTeachCourseFragment fragment;

    public ArticleTeachItemClickListener(ArticleTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_container:
                String id = (String) view.getTag();
                String url = AppConstants.ARTICLE_URL + id;
                // The view must carry an Integer under the id_card tag key; a missing tag makes
                // the unboxing cast throw.
                int showVip = (int) view.getTag(R.id.id_card);
                AppUtils.openWebViewWithLogin(ArticleTeachCourseFragment.getBoundActivity(fragment), id, url, "内容详情", 2, showVip);
                break;
            case R.id.tv_more:
                String moduleName = (String) view.getTag();
                if (moduleName.equals("精选文章"))
                    ArticleTeachCourseFragment.getHostActivity(fragment).start(PreferEverydayFragment.newInstance(1));
                else if (moduleName.equals("聊天案例"))
                    ArticleTeachCourseFragment.getHostActivity(fragment).start(PreferEverydayFragment.newInstance(0));
                break;
            case R.id.test:
                QuestionTimeBean questionTimeBean = fragment.dataList.get(position).questionTimeBean;
                ArticleTeachCourseFragment.getHostActivity(fragment)
                        .start(QuestionListFragment.newInstance(questionTimeBean.id, questionTimeBean.title));
                break;
        }
    }
}
