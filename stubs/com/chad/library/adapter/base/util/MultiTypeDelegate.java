// Stand-in for BaseRecyclerViewAdapterHelper's util.MultiTypeDelegate: maps items to view types and
// view types to layouts.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getDefItemViewType(T item) {
        return getItemType(item);
    }

    /**
     * An unregistered type gives layout 0 in this stub, unlike the library's delegate, which
     * returns its TYPE_NOT_FOUND value.
     */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
