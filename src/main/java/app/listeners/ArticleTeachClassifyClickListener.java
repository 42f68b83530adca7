/*
 * Opens the category grid popup for the article-teaching fragment, listing the fragment's category
 * list under a fixed title.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.ArticleTeachFragment;
import com.telrizo.starlove.widget.GridPopupWindow;

public class ArticleTeachClassifyClickListener implements View.OnClickListener {

    public final ArticleTeachFragment fragment;

    public ArticleTeachClassifyClickListener(ArticleTeachFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Anchored at the back button. The select listener gets this instance and reaches the
        // fragment through its public field.
        new GridPopupWindow(ArticleTeachFragment.getHostActivity(fragment), ArticleTeachFragment.getBackButton(fragment), "全部分类", ArticleTeachFragment.getClassifies(fragment), new ArticleTeachClassifySelectListener(this));
    }
}
