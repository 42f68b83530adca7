/*
 * Tab listener tied to the practice fragment. All three callbacks (selected, unselected and
 * reselected) are empty, so tab changes do no extra work here.
 */
package app.listeners;

import android.support.design.widget.TabLayout;

import com.telrizo.starlove.fragment.PracticeFragment;

public class PracticeTabListener implements TabLayout.OnTabSelectedListener {
    public final PracticeFragment practiceFragment;

    public PracticeTabListener(PracticeFragment practiceFragment) { this.practiceFragment = practiceFragment; }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }
}
