/*
 * Hosts the two-level menu and content screen under a fixed title. On initView it asks
 * "display/surface/type" for the type list only when no menu child fragment exists yet, so a view
 * rebuilt with its children still attached does not fetch again. showContent swaps the current
 * content child for a newly built one. Back presses clear a stored preference flag and are left
 * unconsumed.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

import config.AppConstants;

import app.listeners.ShowGroupErrorListener;
import app.listeners.ShowGroupTabCallback;

import app.util.PrefsUtils;

/**
 * 展示馆
 * <p>
 * 展示馆,配合{@link ShowGroupContentFragment}实现二级联动
 */

public class ShowGroupIndexFragment extends RainBowDelagate {

    public static ShowGroupIndexFragment newInstance() {

        Bundle args = new Bundle();
        ShowGroupIndexFragment fragment = new ShowGroupIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_show_group_index;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        setTitle(rootView, "展示面");
        // A menu child is already present after recreation; only when none is found are the types
        // requested.
        SupportFragment findFragment = findChildFragment(ShowGroupMenuFragment.class);
        if (findFragment == null) {
            requestTypes();
        }
    }


    /**
     * The success and error listener objects receive this fragment.
     */
    public void requestTypes() {
        HttpClient.builder()
            .url("display/surface/type")
            .success(new ShowGroupTabCallback(this)).error(new ShowGroupErrorListener(this)).build().get();
    }


    public void showContent(ShowGroupContentFragment fragment) {
        // If no content child is found, the given fragment is silently dropped.
        SupportFragment findFragment = findChildFragment(ShowGroupContentFragment.class);
        if (findFragment != null) {
            // The false keeps this swap off the back stack.
            findFragment.replaceFragment(fragment, false);
        }

    }

    @Override
    public boolean onBackPressedSupport() {
        // Stores false under SHOW_GROUP_STATE_KEY; returning false leaves the back press to
        // default handling.
        PrefsUtils.put(getActivity(), AppConstants.SHOW_GROUP_STATE_KEY, false);
        return false;
    }

    public static SupportActivity getHostActivity(ShowGroupIndexFragment fragment) {
        return fragment._mActivity;
    }
}
