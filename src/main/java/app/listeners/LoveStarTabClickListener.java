/*
 * Switches the star-info period tabs (today, tomorrow, week, month, mixed). Each click first
 * resets all five tab backgrounds to the plain colour, then highlights the clicked tab with the
 * rounded drawable and asks the fragment to refresh that period's content. The fragment's getters
 * supply the tab views, and its refresh methods render the chosen period from the loaded star
 * info.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.LoveStarInfoFragment;

public class LoveStarTabClickListener implements View.OnClickListener {
    public final LoveStarInfoFragment fragment;

    public LoveStarTabClickListener(LoveStarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the fragment holds star info, so the tabs cannot change before
        // data has loaded.
        if (LoveStarInfoFragment.getStarInfo(fragment) == null) {
            return;
        }
        // Resetting all five tabs first leaves exactly one tab highlighted after a matched click;
        // a view id matching no case leaves all five plain.
        LoveStarInfoFragment.getDayTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getTomorrowTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getWeekTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getMonthTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getYearTab(fragment).setBackgroundResource(R.color.bg_text);
        switch (v.getId()){
            case R.id.today:
                LoveStarInfoFragment.getDayTab(fragment).setBackgroundResource(R.drawable.rect_corner_text);
                LoveStarInfoFragment.refreshDay(fragment);
                break;
            case R.id.tv_tomorrow:
                LoveStarInfoFragment.getTomorrowTab(fragment).setBackgroundResource(R.drawable.rect_corner_text);
                LoveStarInfoFragment.refreshTomorrow(fragment);
                break;
            case R.id.week:
                LoveStarInfoFragment.getWeekTab(fragment).setBackgroundResource(R.drawable.rect_corner_text);
                LoveStarInfoFragment.refreshWeek(fragment);
                break;
            case R.id.month:
                LoveStarInfoFragment.getMonthTab(fragment).setBackgroundResource(R.drawable.rect_corner_text);
                LoveStarInfoFragment.refreshMonth(fragment);
                break;
            // The mixin view id highlights the tab returned by getYearTab and calls refreshMixed.
            case R.id.mixin:
                LoveStarInfoFragment.getYearTab(fragment).setBackgroundResource(R.drawable.rect_corner_text);
                LoveStarInfoFragment.refreshMixed(fragment);
                break;
        }

    }
}
