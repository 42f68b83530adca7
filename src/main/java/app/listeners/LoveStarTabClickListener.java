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
        if (LoveStarInfoFragment.getStarInfo(fragment) == null) {
            return;
        }
        LoveStarInfoFragment.getDayTab(fragment).setBackgroundResource(2131034268);
        LoveStarInfoFragment.getTomorrowTab(fragment).setBackgroundResource(2131034268);
        LoveStarInfoFragment.getWeekTab(fragment).setBackgroundResource(2131034268);
        LoveStarInfoFragment.getMonthTab(fragment).setBackgroundResource(2131034268);
        LoveStarInfoFragment.getYearTab(fragment).setBackgroundResource(2131034268);
        switch (v.getId()){
            case R.id.today:
                LoveStarInfoFragment.getDayTab(fragment).setBackgroundResource(2131165416);
                LoveStarInfoFragment.refreshDay(fragment);
                break;
            case R.id.tv_tomorrow:
                LoveStarInfoFragment.getTomorrowTab(fragment).setBackgroundResource(2131165416);
                LoveStarInfoFragment.refreshTomorrow(fragment);
                break;
            case R.id.week:
                LoveStarInfoFragment.getWeekTab(fragment).setBackgroundResource(2131165416);
                LoveStarInfoFragment.refreshWeek(fragment);
                break;
            case R.id.month:
                LoveStarInfoFragment.getMonthTab(fragment).setBackgroundResource(2131165416);
                LoveStarInfoFragment.refreshMonth(fragment);
                break;
            case R.id.mixin:
                LoveStarInfoFragment.getYearTab(fragment).setBackgroundResource(2131165416);
                LoveStarInfoFragment.refreshMixed(fragment);
                break;
        }

    }
}
