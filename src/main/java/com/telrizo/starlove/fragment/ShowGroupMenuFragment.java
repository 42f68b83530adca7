/*
 * Lists the categories held in a serialized TabClassifyBean argument in a vertical menu. Selecting
 * a position highlights it and asks the parent ShowGroupIndexFragment to swap in a
 * ShowGroupContentFragment for that category's id. Clicks are handled by a MenuItemClickListener,
 * which reaches selection through selectMenuAt and the adapter through getMenuAdapter.
 */
package com.telrizo.starlove.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.CoupleAvatarMenuAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.ClassifyBean;
import com.telrizo.starlove.model.TabClassifyBean;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MenuItemClickListener;

/**
 * 类描述：用于二级联动
 */
public class ShowGroupMenuFragment extends RainBowDelagate
{
    public RecyclerView menuList;
    public CoupleAvatarMenuAdapter menuAdapter;

    /**
     * Backing list for menuAdapter, filled from the argument bean's data in initView.
     */
    public List<ClassifyBean> classifyItems = new ArrayList<>();

    @Override
    public Object getLayout() {
        return R.layout.fragment_show_group_menu;
    }

    /**
     * The bean is stored under "avatarsType", so TabClassifyBean must be Serializable.
     */
    public static ShowGroupMenuFragment newInstance(TabClassifyBean tabItems)
    {
        ShowGroupMenuFragment fragment = new ShowGroupMenuFragment();
        Bundle data = new Bundle();
        data.putSerializable("avatarsType", tabItems);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        menuList = rootView.findViewById(R.id.recycler_view);
        // Assumes arguments were set by newInstance; a bean with null data would make addAll
        // throw.
        TabClassifyBean tabItems = (TabClassifyBean) getArguments().getSerializable("avatarsType");
        //init menu list
        classifyItems.addAll(tabItems.data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        menuList.setLayoutManager(layoutManager);
        menuAdapter = new CoupleAvatarMenuAdapter(classifyItems);
        menuList.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new MenuItemClickListener(this));
    }

    /**
     * position must be a valid index into classifyItems. The parent delegate must be a
     * ShowGroupIndexFragment, or the cast throws ClassCastException.
     */
    private void selectMenu(int position)
    {
        menuAdapter.selectItem(position);
        ShowGroupContentFragment showGroupContentFragment = ShowGroupContentFragment.newInstance(classifyItems.get(position).id);
        ((ShowGroupIndexFragment) getParentDelegate()).showContent(showGroupContentFragment);

    }

    public static CoupleAvatarMenuAdapter getMenuAdapter(ShowGroupMenuFragment fragment) {
        return fragment.menuAdapter;
    }

    /**
     * Lets outside listener objects reach the private selectMenu.
     */
    public static void selectMenuAt(ShowGroupMenuFragment fragment, int position) {
        fragment.selectMenu(position);
    }
}
