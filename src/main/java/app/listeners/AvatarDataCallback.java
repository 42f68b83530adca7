/*
 * Parses a successful avatar list response with GsonParser into an AvatarBean, appends its data
 * entries to the fragment's avatar list, and asks the adapter to redraw everything.
 */
package app.listeners;

import android.util.Log;

import http.SuccessCallback;
import json.GsonParser;

import com.telrizo.starlove.fragment.CoupleAvatarContentFragment;
import com.telrizo.starlove.model.AvatarBean;

public class AvatarDataCallback implements SuccessCallback {

    public final CoupleAvatarContentFragment fragment;

    public AvatarDataCallback(CoupleAvatarContentFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        Log.e("response", result);
        GsonParser<AvatarBean> parser = new GsonParser<>();
        AvatarBean bean = parser.parse(result, AvatarBean.class);
        // A null parse result leaves the list and adapter untouched. No response code is checked
        // here.
        if (bean == null) {
            return;
        }
        // Entries are appended, not replaced, so repeated responses add up in the same list.
        CoupleAvatarContentFragment.getAvatars(fragment).addAll(bean.data);
        CoupleAvatarContentFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
