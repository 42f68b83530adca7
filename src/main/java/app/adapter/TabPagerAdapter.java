/*
 * Adapts the library's FlowAdapter to tab views: getView hands each position straight to the
 * subclass's createTabView.
 */
package app.adapter;

import android.view.View;

import com.example.library.FlowAdapter;

import java.util.List;

/**
 * 流式标签适配器：每个位置的标签视图由 createTabView 生成
 */
public abstract class TabPagerAdapter extends FlowAdapter<Object> {

    /**
     * The raw list goes to the Object-typed super constructor, which is why the unchecked warning
     * is suppressed.
     */
    @SuppressWarnings("unchecked")
    public TabPagerAdapter(List views) {
        super(views);
    }

    public abstract View createTabView(int position);

    @Override
    public View getView(int position) {
        return createTabView(position);
    }
}
