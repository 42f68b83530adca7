/*
 * Bottom navigation bar: tabs go into an inner horizontal LinearLayout with equal weight, each
 * with a TabClickListener and its index, and the bar tracks the selected index in currentPosition.
 * Static accessors expose the listener, position, tab list and inner layout to the bottombar
 * helper classes. toggle slides the bar down by its own height to hide it, deferring to a pre-draw
 * listener while the bar is unmeasured. Only currentPosition survives state save and restore.
 */
package com.jin.rainbow.ui.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import bottombar.BottomBarTab;
import bottombar.PreDrawSelectListener;
import bottombar.SavedStateCreator;
import bottombar.TabClickListener;
import bottombar.TabClickTask;

/**
 * 底部导航栏：横向等分的 BottomBarTab，点击切换并回调 OnTabSelectedListener
 */
public class BottomBar extends LinearLayout {
    /**
     * Length of the show/hide slide in milliseconds.
     */
    private static final int TRANSLATE_DURATION_MILLIS = 200;

    /**
     * Tabs in insertion order; a tab's index here equals its tab position and its child index in
     * tabLayout.
     */
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private LinearLayout tabLayout;
    private LinearLayout.LayoutParams tabParams;
    private int currentPosition = 0;
    /**
     * The last requested visibility, which toggle compares against.
     */
    private boolean visible = true;
    private OnTabSelectedListener listener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The vertical outer layout holds one horizontal child that fills it.
        tabLayout = new LinearLayout(context);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // One LayoutParams with width 0 and weight 1 is shared by every tab, so tabs split the
        // width equally: four tabs get a quarter each.
        tabParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        tabParams.weight = 1;
    }

    public BottomBar addItem(BottomBarTab tab) {
        tab.setOnClickListener(new TabClickListener(this, tab));
        // The child count before adding is the new tab's 0-based index: the third tab added gets
        // 2.
        tab.setTabPosition(tabLayout.getChildCount());
        tab.setLayoutParams(tabParams);
        tabLayout.addView(tab);
        tabs.add(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        listener = onTabSelectedListener;
    }

    /** 选中指定 tab，与点击它相同 */
    public void setCurrentItem(int position) {
        // Posting defers the selection until tabLayout's message queue runs it, so it can be
        // called before layout.
        tabLayout.post(new TabClickTask(this, position));
    }

    public static OnTabSelectedListener getListener(BottomBar bottomBar) {
        return bottomBar.listener;
    }

    public static int getCurrentPosition(BottomBar bottomBar) {
        return bottomBar.currentPosition;
    }

    public static void setCurrentPosition(BottomBar bottomBar, int position) {
        bottomBar.currentPosition = position;
    }

    public static List<BottomBarTab> getTabs(BottomBar bottomBar) {
        return bottomBar.tabs;
    }

    public static ViewGroup getTabLayout(BottomBar bottomBar) {
        return bottomBar.tabLayout;
    }

    public static void toggle(BottomBar bottomBar, boolean visible, boolean animate, boolean force) {
        bottomBar.toggle(visible, animate, force);
    }

    /** 显示或移出底部导航栏；尚未测量时等到绘制前 */
    private void toggle(boolean visible, boolean animate, boolean force) {
        // Nothing happens if the visibility is unchanged and force is false.
        if (this.visible != visible || force) {
            // Updated before deferring, so a repeat call with the same value returns early instead
            // of adding a second pre-draw listener.
            this.visible = visible;
            int height = getHeight();
            // An unmeasured bar has height 0, so hiding now would not move it; unless forced, the
            // change is redone before the next draw. If the observer is no longer alive, it falls
            // through with height 0.
            if (height == 0 && !force) {
                ViewTreeObserver observer = getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.addOnPreDrawListener(new PreDrawSelectListener(this, visible, animate));
                    return;
                }
            }
            // Hidden means shifted down by its own height, e.g. a 56 px bar gets translationY 56;
            // shown resets it to 0.
            int translationY = visible ? 0 : height;
            if (animate) {
                animate().setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(TRANSLATE_DURATION_MILLIS).translationY(translationY);
            } else {
                setTranslationY(translationY);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the selected index is saved alongside the superclass state.
        return new SavedState(super.onSaveInstanceState(), currentPosition);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Selection flags swap only when the saved index differs and is within the current tab
        // list; currentPosition takes the saved value either way.
        if (currentPosition != savedState.position && savedState.position < tabs.size()) {
            tabs.get(currentPosition).setSelected(false);
            tabs.get(savedState.position).setSelected(true);
        }
        currentPosition = savedState.position;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    public static class SavedState extends View.BaseSavedState {
        /**
         * Parcelable requires this CREATOR so the state can be rebuilt from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        public int position;

        public SavedState(Parcel source) {
            super(source);
            // Read order mirrors writeToParcel: superclass state first, then position.
            position = source.readInt();
        }

        public SavedState(Parcelable superState, int position) {
            super(superState);
            this.position = position;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }
}
