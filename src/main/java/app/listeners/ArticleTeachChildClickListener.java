/*
 * Routes clicks on child views inside the article/teaching course list. The image view triggers a
 * like on that row's item, and the introduction text opens a web page; other view ids do nothing.
 */
package app.listeners;

import android.view.View;

import config.AppConstants;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.ArticleTeachCourseFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.HomeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 点击监听器
 */
public class ArticleTeachChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ArticleTeachCourseFragment fragment;

    public ArticleTeachChildClickListener(ArticleTeachCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.image: //点赞
                // The wrapped listItemBean is read from the fragment's adapter data at the clicked
                // position and may be null, in which case the tap is ignored; otherwise its id and
                // the position go to the like routine with a final argument of 0.
                HomeListItemBean listItemBean = fragment.adapter.getData().get(position).listItemBean;
                if(listItemBean!=null){
                    ArticleTeachCourseFragment.likeVideo(fragment, listItemBean.id,position,0);
                }
                break;
            case R.id.organize_introduce_tv:
                // The page URL is the app's base URL plus a fixed path, shown in a WebViewFragment
                // started on the host activity.
                String introduceUrl = AppConstants.BASE_URL+"api/help/introduce";
                ArticleTeachCourseFragment.getHostActivity(fragment).start(WebViewFragment.newInstance("",introduceUrl,"长图介绍",1));
                break;

        }
    }
}
