/*
 * Hosts the couple avatar screen: a banner row and a menu row sized from the screen width, plus a
 * tip panel. When no CoupleAvatarMenuFragment child exists yet, loadTypes requests
 * "couplesPic/type" and passes this fragment to the response and error handlers.
 * showContentFragment swaps the current content child for a new one. The tip's visibility comes
 * from a prefs flag that onBackPressedSupport clears, so the tip keeps appearing until the user
 * first leaves the screen with back.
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

import config.AppConstants;

import app.listeners.CoupleAvatarClickListener;
import app.listeners.CoupleAvatarErrorHandler;
import app.listeners.CoupleAvatarResponseHandler;

import app.util.DensityUtils;
import app.util.PrefsUtils;

import me.yokeyword.fragmentation.SupportActivity;

public class CoupleAvatarFragment extends RainBowDelagate {
    public LinearLayout bannerLayout;
    public LinearLayout menuLayout;
    public LinearLayout tipLayout;

    public static CoupleAvatarFragment newInstance() {
        Bundle args = new Bundle();
        CoupleAvatarFragment fragment = new CoupleAvatarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_couple_avatar;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        bannerLayout = (LinearLayout) rootView.findViewById(R.id.ll_banner);
        menuLayout = (LinearLayout) rootView.findViewById(R.id.ll_menu);
        tipLayout = rootView.findViewById(R.id.ll_tip);

        setTitle(rootView, "情侣头像");

        // Types are requested only when no menu child is present, so a menu child that already
        // exists is reused rather than loaded again.
        CoupleAvatarMenuFragment menuFragment = findChildFragment(CoupleAvatarMenuFragment.class);
        if (menuFragment == null) {
            loadTypes();
        }
        int width = DensityUtils.getScreenWidth(_mActivity);
        // Example: a screen width of 1080 gives a 1080x540 banner and a 1080x236 menu row (1080/5
        // = 216, plus 20).
        bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(width, width / 2));
        menuLayout.setLayoutParams(new LinearLayout.LayoutParams(width, width / 5 + 20));

        // Defaults to true, so the tip shows on the first visit. The cast expects the stored value
        // to be a Boolean.
        boolean isNeedShow = (boolean) PrefsUtils.get(getActivity(), AppConstants.SHOW_AVATAR_TIP, true);
        if (isNeedShow) {
            tipLayout.setVisibility(View.VISIBLE);
            tipLayout.setOnClickListener(new CoupleAvatarClickListener(this));
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    public void showContentFragment(CoupleAvatarContentFragment contentFragment) {
        CoupleAvatarContentFragment fragment = (CoupleAvatarContentFragment) findChildFragment(CoupleAvatarContentFragment.class);
        if (fragment != null) {
            // Does nothing when no content child exists yet. The new fragment replaces the current
            // one without being added to the back stack.
            fragment.replaceFragment(contentFragment, false);
        }
    }


    public void loadTypes() {
        HttpClient.builder().url("couplesPic/type").success(new CoupleAvatarResponseHandler(this)).error(new CoupleAvatarErrorHandler(this)).build().request();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Any back press turns the tip off for later visits. Returning false leaves the back
        // navigation itself to the default handling.
        PrefsUtils.put(getActivity(), AppConstants.SHOW_AVATAR_TIP, false);
        return false;
    }

    public void hideTip() {
        // Hides the tip only in the current view; the stored flag is changed only on back press.
        tipLayout.setVisibility(View.GONE);
    }

    public static SupportActivity getHostActivity(CoupleAvatarFragment fragment) {
        return fragment._mActivity;
    }
}
