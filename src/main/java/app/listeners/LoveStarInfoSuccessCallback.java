/*
 * Applies a successful horoscope reply to the star-info fragment. The parsed bean is stored on the
 * fragment and the day tab gets the rounded highlight. The tomorrow, week, month and year tabs get
 * the plain color, and the day view is refreshed. Finally the star value from the stored info is
 * logged.
 */
package app.listeners;

import android.util.Log;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.LoveStarInfoFragment;
import com.telrizo.starlove.model.StartBean;

import http.SuccessCallback;
import json.GsonParser;

public class LoveStarInfoSuccessCallback implements SuccessCallback{
    private final LoveStarInfoFragment fragment;

    public LoveStarInfoSuccessCallback(LoveStarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        StartBean bean = new GsonParser<StartBean>().fromJson(response, StartBean.class);
        // Replies that fail to parse or lack showapi_res_body return early, leaving the previous
        // info and tab state in place.
        if (bean == null || bean.showapi_res_body == null) {
            return;
        }
        LoveStarInfoFragment.setStarInfo(fragment, bean);
        LoveStarInfoFragment.getDayTab(fragment).setBackgroundResource(R.drawable.rect_corner_text);
        LoveStarInfoFragment.getTomorrowTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getWeekTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getMonthTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getYearTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.refreshDay(fragment);

        Log.e("star", String.valueOf(LoveStarInfoFragment.getStarInfo(fragment).showapi_res_body.star));
    }
}
