/*
 * Routes taps on child views of FM home rows by view id: the two "more" targets open
 * FMListFragment, and the two "change" targets ask the fragment for the next page of that row.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.FMHomeFragment;
import com.telrizo.starlove.fragment.FMListFragment;
import com.telrizo.starlove.model.FMHomeItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * FMHomeFragment 子项点击：“更多”打开 FM 列表，“换一批”加载下一批
 */
public class FMHomeChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FMHomeFragment fragment;

    public FMHomeChildClickListener(FMHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes fragment.items, so adapter positions must match the item list; item is
        // read only in the category-title case.
        FMHomeItemBean item = fragment.items.get(position);
        switch (view.getId()) {
            case R.id.tv_fm_recommend_more:
                // The recommended list opens with mode 1 and no type id, while category titles
                // pass 0 and the view's tag.
                FMHomeFragment.getHostActivity(fragment).start(FMListFragment.newInstance("推荐FM", 1, ""));
                break;
            case R.id.tv_fm_recommend_change:
                // Requesting page + 1 with the row position lets FMListCallback replace exactly
                // this row; an empty type id marks the recommended row.
                FMHomeFragment.loadFmList(fragment, fragment.page + 1, "", position);
                break;
            case R.id.tv_item_courses_grid_image_title:
                FMHomeFragment.getHostActivity(fragment).start(
                        FMListFragment.newInstance(item.fmTypesBean.name, 0, (String) view.getTag()));
                break;
            case R.id.tv_change:
                FMHomeFragment.loadFmList(fragment, fragment.page + 1, (String) view.getTag(), position);
                break;
        }
    }
}
