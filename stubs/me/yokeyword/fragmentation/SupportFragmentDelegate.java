// Stand-in for Fragmentation's SupportFragmentDelegate (me.yokeyword.fragmentation): the page
// transactions behind SupportFragment and SupportActivity, done on the support FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final SupportFragment fragment;
    // set by startForResult: who gets this page's result when it is popped
    SupportFragment resultTarget;
    int requestCode;
    int resultCode;
    Bundle resultData;

    SupportFragmentDelegate(SupportFragment fragment) {
        this.fragment = fragment;
    }

    /** Adds the pages to a container of this fragment, showing the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = fragment.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        commit(fm, ft);
    }

    /** Shows one child page and hides the others. */
    public void showHideFragment(ISupportFragment showFragment) {
        if (showFragment == null) {
            return; // nothing to show: nothing changes, as in the library
        }
        FragmentManager fm = fragment.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != showFragment && f instanceof ISupportFragment && !f.isHidden()) {
                ft.hide(f);
            }
        }
        commit(fm, ft.show((Fragment) showFragment));
    }

    /** Pops the pages above the fragment of that class (the callers keep that one: includeTargetFragment false). */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = fragment.getFragmentManager();
        Object target = find(fm, (Class) targetFragmentClass);
        if (target == null) {
            return;
        }
        List<Fragment> before = new ArrayList<>(fm.getFragments());
        while (topFragment(fm) != target && fm.popBackStackImmediate()) {
            // one started page per back stack entry
        }
        deliverResults(fm, before);
    }

    static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // called while this manager runs a transaction: it runs right after
        }
    }

    /** Puts the page in the container, in place of what it held. */
    static void replace(FragmentManager fm, int containerId, ISupportFragment to) {
        commit(fm, fm.beginTransaction().replace(containerId, (Fragment) to, to.getClass().getName()));
    }

    /** Adds a page over the top page of the activity, on the back stack; like the library, after the caller's statement. */
    static void start(final SupportActivity activity, final ISupportFragment to, final SupportFragment resultTarget, final int requestCode) {
        new Handler(Looper.getMainLooper()).post(() -> startNow(activity, to, resultTarget, requestCode));
    }

    private static void startNow(SupportActivity activity, ISupportFragment to, SupportFragment resultTarget, int requestCode) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment top = (Fragment) topFragment(fm);
        Fragment toFragment = (Fragment) to;
        SupportFragmentDelegate delegate = to.getSupportDelegate();
        delegate.resultTarget = resultTarget;
        delegate.requestCode = requestCode;
        FragmentAnimator anim = ((SupportFragment) to).onCreateFragmentAnimator();
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction()
                .setCustomAnimations(anim.enter, anim.exit, anim.popEnter, anim.popExit)
                .add(top != null ? top.getId() : android.R.id.content, toFragment, tag);
        if (top != null) {
            ft.hide(top);
        }
        commit(fm, ft.addToBackStack(tag));
    }

    static ISupportFragment topFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragmentClass.isInstance(fragments.get(i))) {
                return fragmentClass.cast(fragments.get(i));
            }
        }
        return null;
    }

    static void pop(FragmentManager fm) {
        List<Fragment> before = new ArrayList<>(fm.getFragments());
        if (fm.getBackStackEntryCount() > 0 && fm.popBackStackImmediate()) {
            deliverResults(fm, before);
        }
    }

    /** Hands each popped page's result to the page that started it for a result. */
    private static void deliverResults(FragmentManager fm, List<Fragment> before) {
        List<Fragment> after = fm.getFragments();
        for (int i = before.size() - 1; i >= 0; i--) {
            Fragment f = before.get(i);
            if (f instanceof ISupportFragment && !after.contains(f)) {
                SupportFragmentDelegate popped = ((ISupportFragment) f).getSupportDelegate();
                SupportFragment target = popped.resultTarget;
                popped.resultTarget = null;
                if (target != null) {
                    target.onFragmentResult(popped.requestCode, popped.resultCode, popped.resultData);
                }
            }
        }
    }
}
