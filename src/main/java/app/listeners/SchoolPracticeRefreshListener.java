/*
 * Pull-to-refresh for the school-practice list: resets to page 1, clears the loaded items and
 * redraws, then requests page 1.
 */
package app.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telrizo.starlove.fragment.SchoolPracticeFragment;

public class SchoolPracticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SchoolPracticeFragment f;

    public SchoolPracticeRefreshListener(SchoolPracticeFragment f){
        this.f = f;
    }

    @Override
    public void onRefresh() {
        // Set first, since the request below reads the page number back from the fragment.
        SchoolPracticeFragment.setPageNum(f, 1);
        SchoolPracticeFragment.getItems(f).clear();
        SchoolPracticeFragment.getAdapter(f).notifyDataSetChanged();
        SchoolPracticeFragment.requestPage(f, SchoolPracticeFragment.getPageNum(f));
    }
}
