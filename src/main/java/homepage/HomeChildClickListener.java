/*
 * Forwards a child-view click in HomeVerbalTrickAdapter to that adapter's listener, passing the
 * clicked view, its position, and the id and name of the CategoryChild at that position.
 */
package homepage;

import android.view.View;

import com.telrizo.starlove.adapter.HomeVerbalTrickAdapter;
import com.telrizo.starlove.model.VerbalTrickPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * HomeVerbalTrickAdapter 子分类按钮点击：交给 OnVerbalTrickListener.onChildClick
 */
public class HomeChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeVerbalTrickAdapter adapter;
    public final List<VerbalTrickPageBean.CategoryChild> datas;

    public HomeChildClickListener(HomeVerbalTrickAdapter adapter, List<VerbalTrickPageBean.CategoryChild> datas) {
        this.adapter = adapter;
        this.datas = datas;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Nothing happens while no listener is set. The position indexes datas directly, so datas
        // must be the same list, in the same order, that the clicked adapter shows.
        if (HomeVerbalTrickAdapter.getListener(adapter) != null) {
            HomeVerbalTrickAdapter.getListener(adapter).onChildClick(view, position, datas.get(position).id, datas.get(position).name);
        }
    }
}
