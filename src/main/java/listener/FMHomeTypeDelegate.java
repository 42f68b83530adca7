/*
 * Supplies FMHomeAdapter each row's view type directly from FMHomeItemBean.ViewType; the adapter
 * field is kept but never read.
 */
package listener;

import com.telrizo.starlove.adapter.FMHomeAdapter;
import com.telrizo.starlove.model.FMHomeItemBean;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * FMHomeAdapter 的行类型：取 FMHomeItemBean.ViewType
 */
public class FMHomeTypeDelegate extends MultiTypeDelegate<FMHomeItemBean> {
    public final FMHomeAdapter adapter;

    public FMHomeTypeDelegate(FMHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(FMHomeItemBean fmHomeItemBean) {
        // Every ViewType value in the data needs a layout registered for it.
        return fmHomeItemBean.ViewType;
    }
}
