/*
 * Parses a request result into BaseBean and stores whether its code was 200 in the static
 * VerbalTrickFragment.canViewDetail flag.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickFragment;
import com.telrizo.starlove.model.BaseBean;

import json.GsonParser;
import http.SuccessCallback;

/**
 * VerbalTrickFragment 请求结果回调
 */
public class VerbalTrickResultCallback implements SuccessCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickResultCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String date) {
        GsonParser<BaseBean> gsonParser = new GsonParser<>();
        BaseBean baseBean = gsonParser.parse(date, BaseBean.class);
        if (baseBean != null) {
            // The flag is static, so all VerbalTrickFragment instances share it. A null parse
            // leaves its previous value in place.
            VerbalTrickFragment.canViewDetail = baseBean.code == 200;
            switch (baseBean.code) {
                case 200:

                    break;
            }
        }
    }
}
