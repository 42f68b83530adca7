/*
 * Lists the classify entries of a TabClassifyBean in a vertical RecyclerView; the bean is passed
 * serialized under "avatarsType". A row click goes through CoupleAvatarMenuItemClickListener and
 * selectClassify, which marks the row selected and builds a CoupleAvatarContentFragment for that
 * entry's id. That fragment is handed to the parent: to CoupleAvatarFragment.showContentFragment,
 * or otherwise to PicIndexFragment.showAvatarContent.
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

import app.listeners.CoupleAvatarMenuItemClickListener;

public class CoupleAvatarMenuFragment extends RainBowDelagate{
    public RecyclerView recyclerView;
    public CoupleAvatarMenuAdapter adapter;
    /**
     * Filled from the argument bean in initView; the adapter is built on it and onClassifySelected
     * indexes it.
     */
    public List<ClassifyBean> classifies = new ArrayList<>();

    @Override
    public Object getLayout() {
        return R.layout.delegate_couple_avatar_menu;
    }

    public static CoupleAvatarMenuFragment newInstance(TabClassifyBean classifyBean) {
        Bundle args = new Bundle();
        args.putSerializable("avatarsType",classifyBean);
        CoupleAvatarMenuFragment fragment = new CoupleAvatarMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_contains);

        // Requires arguments created by newInstance; a missing bundle or a bean with null data
        // would fail here.
        TabClassifyBean classifyBean = (TabClassifyBean) getArguments().getSerializable("avatarsType");
        classifies.addAll(classifyBean.data);

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(manager);
        adapter = new CoupleAvatarMenuAdapter(classifies);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CoupleAvatarMenuItemClickListener(this));

    }

    /**
     * position must be a valid index into classifies. The parent delegate is expected to be one of
     * the two types below; any other type fails the cast in the else branch.
     */
    private void onClassifySelected(int position) {
        adapter.selectItem(position);
        CoupleAvatarContentFragment avatarContentFragment
                = CoupleAvatarContentFragment.newInstance(classifies.get(position).id);
        if (getParentDelegate() instanceof CoupleAvatarFragment) {
            ((CoupleAvatarFragment) getParentDelegate()).showContentFragment(avatarContentFragment);
        } else {
            ((PicIndexFragment)getParentDelegate())
                    .showAvatarContent(avatarContentFragment);
        }
    }

    public static CoupleAvatarMenuAdapter getAdapter(CoupleAvatarMenuFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Static entry point that lets the item click listener reach the private selection method.
     */
    public static void selectClassify(CoupleAvatarMenuFragment fragment, int position) {
        fragment.onClassifySelected(position);
    }
}
