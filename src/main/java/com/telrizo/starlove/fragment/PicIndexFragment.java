/*
 * Hosts a screen of child fragments for picture content: when no menu child exists yet, it fetches
 * the type list from couplesPic/allType, giving results to PicIndexTabCallback and failures to
 * PicIndexFailureCallback, both holding this fragment. showAvatarContent swaps new content into
 * the existing content child, and back press resets a stored preference flag.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

import config.AppConstants;

import app.listeners.PicIndexFailureCallback;
import app.listeners.PicIndexTabCallback;

import app.util.PrefsUtils;

public class PicIndexFragment extends RainBowDelagate {
    public LinearLayout avatarTabContainer, avatarContentContainer, avatarMenuContainer;

    public static PicIndexFragment newInstance() {
        Bundle bundle = new Bundle();
        PicIndexFragment fragment = new PicIndexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_pic_index;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        setTitle(view, "头像表情");
        // Fetching only when no menu child is found keeps a recreated view whose children were
        // restored from sending the request again.
        if (findChildFragment(CoupleAvatarMenuFragment.class) == null){
            loadAvatarTypes();
        }
    }

    public void showAvatarContent(CoupleAvatarContentFragment fragment) {
        // The new fragment replaces the current content child only if one exists; with no content
        // child the call does nothing.
        SupportFragment supportFragment = findChildFragment(CoupleAvatarContentFragment.class);
        if (supportFragment != null) {
            supportFragment.replaceFragment(fragment, false);
        }
    }

    public void loadAvatarTypes() {
        HttpClient.builder()
                .url("couplesPic/allType")
                .success(new PicIndexTabCallback(this))
                .error(new PicIndexFailureCallback(this))
                .build()
                .get();
    }

    // Clears the stored flag on back press without consuming the event
    @Override
    public boolean onBackPressedSupport() {
        PrefsUtils.put(getActivity(), AppConstants.PIC_INDEX_OPENED, false);
        return false;
    }

    // accessors for the listeners
    public static SupportActivity getHostActivity(PicIndexFragment f) { return f._mActivity; }
}
