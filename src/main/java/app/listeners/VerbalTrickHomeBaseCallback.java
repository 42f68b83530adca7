/*
 * Success callback that sets the static VerbalTrickHomeFragment.canOpen flag from the response
 * code, true only for code 200. An unparsable body leaves the flag unchanged.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;
import com.telrizo.starlove.model.BaseBean;

import http.SuccessCallback;
import json.GsonParser;

public class VerbalTrickHomeBaseCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeBaseCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        GsonParser<BaseBean> parser = new GsonParser<>();
        BaseBean beatBas = parser.parse(info, BaseBean.class);
        if (beatBas != null) {
            // canOpen is static, so every fragment instance shares the value, and the last
            // response to arrive wins.
            VerbalTrickHomeFragment.canOpen = beatBas.code == 200;
            if (beatBas.code == 200) {

            }
        }

    }
}
