/*
 * Base page fragment for the Fragmentation stack. onCreateView asks the subclass for either a
 * layout id or a ready View, inflates the id if needed, and hands the root to initView before
 * returning it. The title bar helpers look up views by shared ids and skip silently when a layout
 * lacks them.
 */
package com.telrizo.starlove.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telrizo.starlove.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 页面基类：getLayout() 给出布局（layout id 或 View），填充后交给 initView
 */
public abstract class RainBowDelagate extends SupportFragment {

    public abstract Object getLayout();

    public abstract void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = getLayout();
        // An Integer is inflated without attaching to the container; any other object is cast to
        // View, so returning anything else throws ClassCastException.
        View rootView = layout instanceof Integer ? inflater.inflate((Integer) layout, container, false) : (View) layout;
        initView(savedInstanceState, rootView);
        return rootView;
    }

    /** 标题栏文字 */
    public void setTitle(View rootView, String title) {
        TextView titleView = rootView.findViewById(R.id.title_bar_text);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** 标题栏文字，showBack 时显示返回键（返回上一页） */
    public void setTitleWithBack(View rootView, String title, boolean showBack) {
        setTitle(rootView, title);
        View back = rootView.findViewById(R.id.title_bar_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // Hiding the back button also clears its listener; showing it makes a tap pop this
            // fragment off the stack.
            back.setOnClickListener(showBack ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop();
                }
            } : null);
        }
    }

    public void hideTopBar(View rootView) {
        View titleBar = rootView.findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends RainBowDelagate> T getParentDelegate() {
        // The cast is unchecked: a parent of another type surfaces as a ClassCastException, and
        // with no parent the result is null.
        return (T) getParentFragment();
    }

    public void hideKeyboard() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        // Uses the focused view if there is one, else the fragment root; either supplies the
        // window token that the input method needs.
        View view = focus != null ? focus : getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
