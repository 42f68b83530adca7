// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation): hosts the pages, starts
// them over the top one, and hands the back press to the top page, then pops, then finishes.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragmentDelegate.replace(getSupportFragmentManager(), containerId, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        SupportFragmentDelegate.start(this, toFragment, null, 0);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragmentDelegate.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        ISupportFragment top = SupportFragmentDelegate.topFragment(fm);
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            SupportFragmentDelegate.pop(fm);
        } else {
            finish();
        }
    }
}
