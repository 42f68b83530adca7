/*
 * Minimal page: getLayout builds an empty FrameLayout from the activity and initView does nothing,
 * so the page renders blank.
 */
package com.telrizo.starlove.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.telrizo.starlove.base.RainBowDelagate;

/**
 * 旧版首页：没有页面加载它，只有它的类型被用到
 */
public class HomeFragment extends RainBowDelagate {

    @Override
    public Object getLayout() {
        // Needs the fragment to be attached, since getActivity supplies the view's context.
        return new FrameLayout(getActivity());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }
}
