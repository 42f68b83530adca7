/*
 * Hosts four child pages under one tab strip. The four text views act as tabs: tapping one
 * enlarges and bolds it, resets the other three and shows the matching child fragment. initView
 * binds the tabs, stores the saved-instance bundle and starts a picture-type request whose success
 * and error handlers both receive this fragment. loadFragments, reachable through its static
 * wrapper, then creates or recovers the children. It reads savedState and picType, so both must be
 * in place before it runs.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import listener.PicTypeErrorCallback;
import listener.PicTypeSuccessCallback;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportFragment;

public class DiscoverFragment extends RainBowDelagate implements View.OnClickListener {
    public TextView loveStarTab, coupleAvatarTab, trialsTab, exhibitionTab;
    /**
     * Slot order is fixed: 0 trials, 1 love star, 2 couple avatar, 3 exhibition. Both onClick and
     * loadFragments index by these positions, so changing one means changing the other.
     */
    public SupportFragment[] fragments = new SupportFragment[4];
    /**
     * Null on first creation, which makes loadFragments build new children; non-null after
     * recreation, which makes it look up the existing ones instead.
     */
    public Bundle savedState;
    /**
     * Handed to the couple-avatar page only when the children are first created. Nothing in this
     * file assigns it, so another class must set it before loadFragments runs.
     */
    public String picType;

    private void initViews(View parent) {
        loveStarTab = (TextView) parent.findViewById(R.id.tv_lovestar);
        trialsTab = (TextView) parent.findViewById(R.id.tv_trials);
        exhibitionTab = (TextView) parent.findViewById(R.id.tv_exhibition);
        coupleAvatarTab = (TextView) parent.findViewById(R.id.tv_couple_avatar);
        loveStarTab.setOnClickListener(this);
        trialsTab.setOnClickListener(this);
        coupleAvatarTab.setOnClickListener(this);
        exhibitionTab.setOnClickListener(this);
        // Initial styling marks trials as selected (18 and bold) because fragments[0], the trials
        // list, is the child shown first.
        loveStarTab.setTextSize(14);
        trialsTab.setTextSize(18);
        coupleAvatarTab.setTextSize(14);
        exhibitionTab.setTextSize(14);
        trialsTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        loveStarTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public static DiscoverFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadFragments() {
        if (savedState == null) {
            fragments[0] = TrialsListFragment.newInstance();
            fragments[1] = LoveStarInfoFragment.newInstanceWithTop(1, false);
            fragments[2] = CoupleAvatarContentFragment.newInstance(picType);
            fragments[3] = ExhibitionFragment.newInstance(1);
            // The second argument, 0, makes fragments[0] the visible child. The other three are
            // loaded into the same container but stay hidden until a tab shows them.
            getSupportDelegate().loadMultipleRootFragment(R.id.fragment_container_discover, 0, fragments);
        } else {
            // after recreation the child fragments already exist and are looked up again
            fragments[0] = findChildFragment(TrialsListFragment.class);
            fragments[1] = findChildFragment(LoveStarInfoFragment.class);
            fragments[2] = findChildFragment(CoupleAvatarContentFragment.class);
            fragments[3] = findChildFragment(ExhibitionFragment.class);
        }
    }

    /**
     * Exposes the private loadFragments to other classes. Call it only after initView, because it
     * reads savedState, and after picType has been set.
     */
    public static void loadFragments(DiscoverFragment fragment) {
        fragment.loadFragments();
    }

    @Override
    public void onClick(View view) {
        // Each case selects one tab (size 18, bold), resets the other three (size 14, normal) and
        // calls showHideFragment for that tab's slot. Tab order and slot order differ:
        // tv_exhibition maps to fragments[3] and tv_lovestar to fragments[1].
        switch (view.getId()) {
            case R.id.tv_trials:
                trialsTab.setTextSize(18);
                loveStarTab.setTextSize(14);
                exhibitionTab.setTextSize(14);
                coupleAvatarTab.setTextSize(14);
                trialsTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                loveStarTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                coupleAvatarTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                exhibitionTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                getSupportDelegate().showHideFragment(fragments[0]);
                break;
            case R.id.tv_exhibition:
                trialsTab.setTextSize(14);
                loveStarTab.setTextSize(14);
                coupleAvatarTab.setTextSize(14);
                exhibitionTab.setTextSize(18);
                trialsTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                loveStarTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                coupleAvatarTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                exhibitionTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                getSupportDelegate().showHideFragment(fragments[3]);
                break;
            case R.id.tv_couple_avatar:
                trialsTab.setTextSize(14);
                loveStarTab.setTextSize(14);
                exhibitionTab.setTextSize(14);
                coupleAvatarTab.setTextSize(18);
                trialsTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                loveStarTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                exhibitionTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                coupleAvatarTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                getSupportDelegate().showHideFragment(fragments[2]);
                break;
            case R.id.tv_lovestar:
                trialsTab.setTextSize(14);
                coupleAvatarTab.setTextSize(14);
                exhibitionTab.setTextSize(14);
                loveStarTab.setTextSize(18);
                trialsTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                coupleAvatarTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                exhibitionTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                loveStarTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                getSupportDelegate().showHideFragment(fragments[1]);
                break;
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_discover;
    }

    /**
     * GET request for the picture types. Both handlers receive this fragment, so they can update
     * it when the response arrives.
     */
    public void loadPicTypes() {
        HttpClient.builder().url("couplesPic/allType").success(new PicTypeSuccessCallback(this))
                .error(new PicTypeErrorCallback(this)).build().get();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View parent) {
        // Views are bound before the request goes out, and savedState is stored before it too, so
        // anything the response handlers trigger later finds both ready.
        initViews(parent);
        savedState = savedInstanceState;
        loadPicTypes();
    }
}
