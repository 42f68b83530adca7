/*
 * Handles a pick in the category grid popup by moving the fragment's tab strip and view pager to
 * the picked position.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ArticleTeachFragment;
import com.telrizo.starlove.model.ClassifyBean;
import com.telrizo.starlove.widget.GridPopupWindow;

public class ArticleTeachClassifySelectListener implements GridPopupWindow.OnItemSelectListener {

    public final ArticleTeachClassifyClickListener l;

    public ArticleTeachClassifySelectListener(ArticleTeachClassifyClickListener l){
        this.l = l;
    }

    @Override
    public void onItemSelected(ClassifyBean bean, int position) {
        // The grid position serves as both tab index and page index, so the popup list must be in
        // page order. An offset of 0.0 puts the indicator squarely on that tab.
        ArticleTeachFragment.getTabLayout(l.fragment).setScrollPosition(position, 0.0F, false);
        ArticleTeachFragment.getViewPager(l.fragment).setCurrentItem(position);
    }
}
