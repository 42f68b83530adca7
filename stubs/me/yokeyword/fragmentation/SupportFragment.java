// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): a support Fragment that
// starts and pops pages, returns results to the page that started it, and tells when its view is
// first and again visible.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected SupportActivity _mActivity;
    private final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    private Bundle mSavedInstanceState;
    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    // the last hint given: a pager page restored from its saved state reads back an older one
    private boolean mUserVisibleHint = true;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    /** A view built again (a pager page more than one away) is initialised again, as in the library. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInitDone = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mUserVisibleHint = isVisibleToUser;
        updateSupportVisible();
    }

    /** Visible: resumed, not hidden, the current page of a pager, and its parent visible. */
    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = mResumed && !isHidden() && mUserVisibleHint
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    /** Called when the page's view is visible for the first time. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    /** Back press reaches the top page first; true means it is handled. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Starts a page whose result comes back to onFragmentResult when it is popped. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragmentDelegate.start(_mActivity, toFragment, this, requestCode);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.resultCode = resultCode;
        mDelegate.resultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        SupportFragmentDelegate.pop(getFragmentManager());
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragmentDelegate.replace(getChildFragmentManager(), containerId, toFragment);
    }

    /** The callers pass false, false: no back stack entry, no animation. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        loadRootFragment(containerId, toFragment);
    }

    /** Puts another page in this one's place (the callers pass false: no back stack entry). */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        SupportFragmentDelegate.replace(getFragmentManager(), getId(), toFragment);
    }

    /** Looks in this fragment's manager, then in its parents'. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        T found = SupportFragmentDelegate.find(getFragmentManager(), fragmentClass);
        Fragment parent = getParentFragment();
        if (found == null && parent instanceof SupportFragment) {
            return ((SupportFragment) parent).findFragment(fragmentClass);
        }
        return found;
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportFragmentDelegate.find(getChildFragmentManager(), fragmentClass);
    }
}
