/*
 * Opens a tapped collection entry as an article. It reads the entry at the tapped position from
 * the fragment's list and, when the entry has an id, pushes a WebViewFragment built from that id.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import config.AppConstants;

import com.telrizo.starlove.fragment.MyCollectionFragment;
import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.HomeListItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CollectionItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MyCollectionFragment fragment;

    public CollectionItemClickListener(MyCollectionFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeListItemBean bean = MyCollectionFragment.getItems(fragment).get(position);
        String articleId = bean.id;
        // Entries with a null or empty id are ignored, so the tap does nothing.
        if (!TextUtils.isEmpty(articleId)) {
            // The URL is ARTICLE_URL with the id appended; the title and the final argument 2 are
            // passed to newInstance unchanged.
            MyCollectionFragment.getHostActivity(fragment).start(
                    WebViewFragment.newInstance(articleId, AppConstants.ARTICLE_URL + articleId, "内容详情", 2));
        }
    }
}
