/*
 * Base adapter for a flow layout. getView inflates the subclass layout, lets the subclass fill it,
 * and then applies the selected styling to items that appear in the selected array given at
 * construction.
 */
package com.telrizo.starlove.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.example.library.FlowAdapter;

import java.util.Arrays;
import java.util.List;

import base.AppContext;

/**
 * AutoFlowLayout 的适配器：每项由 getLayoutId() 填充，setViewData 填内容；selected 中的项另调 setSelected
 */
public abstract class AutoFlowLayoutAdapter<T> extends FlowAdapter<T> {

    private final List<T> selected;

    public AutoFlowLayoutAdapter(List<T> data, T[] selected) {
        super(data);
        // Membership is tested with contains, so it relies on the items' equals; the list is a
        // fixed-size view over the given array.
        this.selected = Arrays.asList(selected);
    }

    @Override
    public View getView(int position) {
        // Inflated without a parent and with the application context, so each call returns a
        // fresh, detached view.
        View view = LayoutInflater.from(AppContext.getContext()).inflate(getLayoutId(), null);
        T item = getItem(position);
        setViewData(view, position, item);
        if (selected.contains(item)) {
            setSelected(view, position, item);
        }
        return view;
    }

    protected abstract void setSelected(View parent, int position, T data);

    protected abstract void setViewData(View parent, int position, T data);

    protected abstract int getLayoutId();
}
