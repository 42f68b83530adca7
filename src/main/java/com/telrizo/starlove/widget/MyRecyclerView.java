/*
 * RecyclerView subclass with no added behaviour; the two-argument constructor is the one used when
 * it is inflated from XML.
 */
package com.telrizo.starlove.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 应用的列表控件（布局中按类名使用）
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
