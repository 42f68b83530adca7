/*
 * Supplies FunctionAdapter each row's view type directly from FunctionItemBean.ViewType; the
 * adapter field is kept but never read.
 */
package listener;

import com.telrizo.starlove.adapter.FunctionAdapter;
import com.telrizo.starlove.model.FunctionItemBean;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * FunctionAdapter 的行类型：取 FunctionItemBean.ViewType（1 横幅，2 标题栏，3 功能格子）
 */
public class FunctionTypeDelegate extends MultiTypeDelegate<FunctionItemBean> {
    public final FunctionAdapter adapter;

    public FunctionTypeDelegate(FunctionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(FunctionItemBean functionItemBean) {
        // Every ViewType value in the data needs a layout registered for it.
        return functionItemBean.ViewType;
    }
}
