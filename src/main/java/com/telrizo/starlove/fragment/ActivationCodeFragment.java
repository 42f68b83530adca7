/*
 * Page for entering an activation code. initView wires the submit button to
 * ActivationCodeSubmitListener, and submitCode posts the saved token and the code to word/check
 * with a loader tied to the host activity. The reply arrives through three callback objects, one
 * each for success, error and failure, each given this fragment. The static accessors let those
 * outside classes reach the fragment's activity, input field and submitCode.
 */
package com.telrizo.starlove.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;

import app.listeners.ActivationCodeErrorCallback;
import app.listeners.ActivationCodeFailureCallback;
import app.listeners.ActivationCodeSubmitListener;
import app.listeners.ActivationCodeSuccessCallback;
import app.util.PrefsUtils;
import config.AppConstants;
import http.HttpClient;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 激活码：输入激活码提交服务器校验，成功时返回结果 200
 */
public class ActivationCodeFragment extends RainBowDelagate {

    public EditText codeInput;

    public static ActivationCodeFragment newInstance() {
        Bundle args = new Bundle();
        ActivationCodeFragment fragment = new ActivationCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_activation_code;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        setTitleWithBack(rootView, "激活码", true);
        // Kept in a field so the listener classes can read the typed code through getCodeInput.
        codeInput = (EditText) rootView.findViewById(R.id.activation_code_input);
        rootView.findViewById(R.id.activation_code_submit).setOnClickListener(new ActivationCodeSubmitListener(this));
    }

    private void submitCode(String code) {
        // Falls back to an empty string when no token is saved, and the request is still sent with
        // it.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        HttpClient.builder().url("word/check")
                .param("token", token)
                .param("code", code)
                .loader(_mActivity)
                .success(new ActivationCodeSuccessCallback(this))
                .error(new ActivationCodeErrorCallback(this))
                .failure(new ActivationCodeFailureCallback(this))
                .build().post();
    }

    // accessors for the listeners
    public static SupportActivity getOuterActivity(ActivationCodeFragment f) { return f._mActivity; }
    /**
     * Like getOuterActivity above and the three below, this returns the same _mActivity field, so
     * any of them gives the same host.
     */
    public static SupportActivity getBoundActivity(ActivationCodeFragment f) { return f._mActivity; }
    public static SupportActivity getParentActivity(ActivationCodeFragment f) { return f._mActivity; }
    public static SupportActivity getAttachedActivity(ActivationCodeFragment f) { return f._mActivity; }
    public static SupportActivity getSupportHost(ActivationCodeFragment f) { return f._mActivity; }
    public static EditText getCodeInput(ActivationCodeFragment f) { return f.codeInput; }
    /**
     * Static bridge to the private submitCode, so classes outside this one can start the request.
     */
    public static void submitCode(ActivationCodeFragment f, String code) { f.submitCode(code); }
}
