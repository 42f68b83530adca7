/*
 * Presents the phone login form. It checks that the phone number is 11 characters, requests a
 * verification code, and posts the phone number and code to log in, with each result handled by a
 * separate callback class. Social login goes through ShareManager and QqLoginManager, whose
 * listeners get this fragment and can call loginWithWechat or loginWithQq to post an openId and
 * access token. initView also sizes the banner from the screen width and hides the promotion block
 * once the day count from PROMOTION_TIME reaches 10. A CodeCountDownTimer bound to the code button
 * is created during view setup and cancelled in onDestroy.
 */
package com.telrizo.starlove.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import date.DateUtils;

import toast.ToastUtil;

import app.listeners.LoginCodeListener;
import app.listeners.LoginCodeSentCallback;
import app.listeners.LoginErrorCallback;
import app.listeners.LoginFailureCallback;
import app.listeners.LoginFormCallback;
import app.listeners.SmsLoginSuccessCallback;
import listeners.WechatLoginCallback;
import app.listeners.SimpleLoginSuccessCallback;

import app.util.CodeCountDownTimer;
import app.util.DensityUtils;

import http.HttpClient;

import app.util.AppUtils;

import share.ShareManager;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;

import java.util.Date;
import java.util.WeakHashMap;

import config.AppConstants;

import qq.QqLoginManager;

import me.yokeyword.fragmentation.SupportActivity;

public class LoginFragment extends RainBowDelagate implements View.OnClickListener {

    public ImageView avatarView;

    public TextView agreementView;

    public LinearLayout contentLayout;

    public EditText phoneInput;

    public EditText codeInput;

    public TextView codeButton;

    public Button loginButton;

    public TextView qqLoginView;
    public TextView wechatLoginView;

    /**
     * Built in startCountDown over 60000 ms with 1000 ms steps and bound to codeButton; callbacks
     * reach it through getCountDownTimer.
     */
    public CodeCountDownTimer countDownTimer;

    public ImageView bannerImage;

    public LinearLayout promotionLayout;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // Has to run before the listeners below are set, since they are attached to the fields
        // that bindViews fills.
        bindViews(rootView);

        loginButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        wechatLoginView.setOnClickListener(this);
        qqLoginView.setOnClickListener(this);

        startCountDown();

        int screenWidth = DensityUtils.getScreenWidth(_mActivity);
        // The banner is 92% of the screen width tall, truncated to an int. On a 1080-pixel screen,
        // imageHeight is (int)993.6 = 993, paddingToTl is 248 and topMargin is 348.
        int imageHeight = (int)(screenWidth * 0.92f);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                screenWidth, imageHeight);

        int paddingToTl = imageHeight / 4;
        params.topMargin = 100 + paddingToTl;//距上布局部分;

        bannerImage.setLayoutParams(params);

        // Left padding is an eighth of the width, for example 135 on a 1080-pixel screen, and the
        // top padding matches the banner offset.
        contentLayout.setPadding(screenWidth / 8, paddingToTl, 0, 0);

        // 距推广时间超过10天则隐藏推广布局
        Date endDate = DateUtils
                .parse(AppConstants.PROMOTION_TIME, "yyyy-MM-dd HH:mm");
        // Any day count below 10 keeps the promotion visible, including negative counts.
        long intervalDays = DateUtils.daysBetween(endDate, new Date());

        if (intervalDays >= 10) {
            promotionLayout.setVisibility(View.GONE);
        }
        else {
            promotionLayout.setVisibility(View.VISIBLE);
        }

    }

    private void bindViews(View view) {
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        agreementView = (TextView) view.findViewById(R.id.agreement);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        phoneInput = (EditText) view.findViewById(R.id.phone_edit);
        codeInput = (EditText) view.findViewById(R.id.code_edit);
        codeButton = (TextView) view.findViewById(R.id.btn_code);
        loginButton = (Button) view.findViewById(R.id.btn_login);
        qqLoginView = (TextView) view.findViewById(R.id.qq_login);
        wechatLoginView = (TextView) view.findViewById(R.id.wechat_login);
        bannerImage = (ImageView) view.findViewById(R.id.home_banner_image);
        promotionLayout = (LinearLayout) view.findViewById(R.id.promotion_layout);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code://验证码发送
                String phoneNo = phoneInput.getText().toString().trim();
                // The phone number must be non-empty and exactly 11 characters after trimming;
                // only the length is checked, not the characters themselves.
                if (TextUtils.isEmpty(phoneNo) || phoneNo.length() != 11) {
                    ToastUtil.show(_mActivity, "请输入正确手机号");
                } else {
                    sendVerifyCode(phoneNo);
                }
                break;
            case R.id.btn_login://短信登录
                String phone = phoneInput.getText().toString().trim();
                String code = codeInput.getText().toString().trim();
                // Checks the phone number the same way as the code button, then requires a
                // non-empty code before posting.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtil.show(_mActivity, "请输入正确手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(_mActivity, "请输入验证码");
                } else {
                    loginWithSms(phone, code);
                }
                break;
            case R.id.avatar:
                ((MainFragment)getParentFragment()).selectMyTab();
                pop();
                break;
            case R.id.qq_login:
                loadQqLogin();
                break;
            case R.id.wechat_login:
                loadWechatLogin();
                break;
            default:
                break;
        }
    }

    public void sendVerifyCode(final String phoneNum) {
        // The device identifier from AppUtils is sent with the phone number and a fixed opt value;
        // a success goes to LoginCodeSentCallback and an error to LoginFailureCallback.
        String uniqueCode = AppUtils.getUniqueCode(_mActivity);
        HttpClient.builder().url("sms/check/code")
                .param("phone", phoneNum)
                .param("uniqueCode", uniqueCode)
                .param("opt", 1)
                .loader(_mActivity)
                .success(new LoginCodeSentCallback(this))
                .error(new LoginFailureCallback(this))
                .build().post();
    }

    /***手机登录***/
    private void loginWithSms(final String phoneNum, String code) {
        // Sends the same device identifier as the code request; a success goes to
        // SmsLoginSuccessCallback and an error to LoginErrorCallback.
        String uniqueCode = AppUtils.getUniqueCode(_mActivity);
        HttpClient.builder().url("user/sms/login")
                .param("phone", phoneNum)
                .param("code", code)
                .param("uniqueCode", uniqueCode)
                .loader(_mActivity)
                .success(new SmsLoginSuccessCallback(this))
                .error(new LoginErrorCallback(this))
                .build().post();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }



    /*****创建验证码倒计时*******/
    private void startCountDown() {
        countDownTimer = new CodeCountDownTimer(codeButton, 60000, 1000, _mActivity);
    }

    private void loadWechatLogin() {
        // LoginCodeListener gets this fragment and receives the result of the login flow that
        // login() starts.
        ShareManager.getInstance().setListener(new LoginCodeListener(this))
                .login();
    }

    private void loadQqLogin() {
        QqLoginManager.getInstance()
                .setListener(new LoginFormCallback(this))
                .login(_mActivity);
    }

    public void loginWithQq(String openId, String token) {
        // The openId, access token and banner version are collected into a map and posted
        // together; only a success handler, SimpleLoginSuccessCallback, is registered.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("openId", openId);
        params.put("accessToken", token);
        params.put("bannelVersionNum", AppConstants.BANNER_VERSION_NUM);
        HttpClient.builder().url("user/qq/login")
                .params(params)
                .success(new SimpleLoginSuccessCallback(this))
                .build().post();
    }

    public void loginWithWechat(String openId, String token) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("openId", openId);
        params.put("accessToken", token);
        params.put("bannelVersionNum", AppConstants.BANNER_VERSION_NUM);
        // Same parameters as loginWithQq, sent to the weixin endpoint; only a success handler,
        // WechatLoginCallback, is registered.
        HttpClient.builder().url("user/weixin/login")
                .params(params)
                .success(new WechatLoginCallback(this))
                .build().post();
    }

    // accessors for the listeners
    public static SupportActivity getHostActivity3(LoginFragment f) { return f._mActivity; }
    /**
     * These accessors all return the same _mActivity, so callback classes can reach the host
     * activity.
     */
    public static SupportActivity getHostActivity(LoginFragment f) { return f._mActivity; }
    public static SupportActivity getHostActivity6(LoginFragment f) { return f._mActivity; }
    public static SupportActivity getHostActivity9(LoginFragment f) { return f._mActivity; }
    public static CodeCountDownTimer getCountDownTimer(LoginFragment f) { return f.countDownTimer; }
}
