/*
 * Gives HomeVerbalTrickAdapter each row's view type straight from the item's ViewType field; the
 * stored adapter is never read here.
 */
package homepage;

import com.telrizo.starlove.adapter.HomeVerbalTrickAdapter;
import com.telrizo.starlove.model.VerbalTrickItemBean;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * HomeVerbalTrickAdapter 条目类型：取自 ViewType
 */
public class HomeMultiTypeDelegate extends MultiTypeDelegate<VerbalTrickItemBean> {
    public final HomeVerbalTrickAdapter adapter;

    public HomeMultiTypeDelegate(HomeVerbalTrickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(VerbalTrickItemBean item) {
        // The value becomes the row's view type, so every ViewType value in the data needs a
        // layout registered with this delegate.
        return item.ViewType;
    }
}
