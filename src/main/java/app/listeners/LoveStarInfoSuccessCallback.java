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
        LoveStarInfoFragment.setStarInfo(fragment, new GsonParser<StartBean>().fromJson(response, StartBean.class));
        LoveStarInfoFragment.getDayTab(fragment).setBackgroundResource(R.drawable.rect_corner_text);
        LoveStarInfoFragment.getTomorrowTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getWeekTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getMonthTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.getYearTab(fragment).setBackgroundResource(R.color.bg_text);
        LoveStarInfoFragment.refreshDay(fragment);

        Log.e("star", LoveStarInfoFragment.getStarInfo(fragment).showapi_res_body.star);
    }
}
