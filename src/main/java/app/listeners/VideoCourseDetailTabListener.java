/*
 * Toggles the video course detail footer by tab. Selecting the comment tab shows the comment
 * layout and hides the pay button, any other tab does the reverse, and unselect and reselect do
 * nothing.
 */
package app.listeners;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.telrizo.starlove.fragment.VideoCourseDetailFragment;

public class VideoCourseDetailTabListener implements TabLayout.OnTabSelectedListener {

    public final VideoCourseDetailFragment f;

    public VideoCourseDetailTabListener(VideoCourseDetailFragment f){
        this.f = f;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab is matched by its trimmed title text against a fixed literal, so changing the
        // tab title breaks the match.
        if (tab.getText().toString().trim().equals("课程评价")) {
            VideoCourseDetailFragment.getCommentLayout(f).setVisibility(View.VISIBLE);
            VideoCourseDetailFragment.getPayButton(f).setVisibility(View.GONE);
        } else {
            VideoCourseDetailFragment.getCommentLayout(f).setVisibility(View.GONE);
            VideoCourseDetailFragment.getPayButton(f).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
