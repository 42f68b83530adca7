/*
 * Shows an order's title and price, lets the user pick one of two payment types, and on the pay
 * button posts a createPayment request with the order id, chosen pay type and order type. Order
 * data reaches the fragment only through the arguments Bundle that newInstance fills and initView
 * reads back, so instances must be built through newInstance. payType is the state shared between
 * the click handler and the request. Success of the request goes to a PayCreateCallback holding
 * this fragment, and the static methods at the bottom expose the host activity, the teacher dialog
 * and a background pay thread to code outside the class.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.dialog.InputDialog;
import listeners.PayCreateCallback;
import app.listeners.PayResultHandler;
import listeners.PayRunnable;
import app.listeners.PayShareCallback;
import app.util.PrefsUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;

import config.AppConstants;

import toast.ToastUtil;

import me.yokeyword.fragmentation.SupportActivity;

public class PayFragment extends RainBowDelagate implements View.OnClickListener {
    public TextView titleView, priceView, tipView;
    public RelativeLayout payTypeOneLayout, payTypeTwoLayout;
    public ImageView payTypeOneLogo, payTypeOneCheck, payTypeTwoCheck, arrowView;
    public Button payButton;
    /**
     * These two values are sent unchanged as the payType request parameter, so the server sees 1
     * or 2.
     */
    public static final int PAY_TYPE_FIRST = 1;
    public static final int PAY_TYPE_SECOND = 2;
    /**
     * Starts at PAY_TYPE_FIRST, so a user who never taps a payment row pays with type 1; onClick
     * keeps it in step with the two check icons.
     */
    public int payType = PAY_TYPE_FIRST;
    public String title, orderId, price;
    public int orderType;

    /**
     * The suppression silences the lint HandlerLeak warning; the handler receives this fragment
     * through its constructor.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new PayResultHandler(this);

    @Override
    public Object getLayout() {
        return R.layout.fragment_pay;
    }

    /**
     * The four keys written here must match the ones initView reads back, or the screen gets null
     * strings and an orderType of 0.
     */
    public static PayFragment newInstance(String orderId, String price, String title, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("price", price);
        bundle.putString("title", title);
        bundle.putInt("orderType", orderType);
        PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViews(View parent) {
        titleView = parent.findViewById(R.id.title_view);
        priceView = parent.findViewById(R.id.price_view);
        payTypeOneLayout = parent.findViewById(R.id.pay_type_one_layout);
        payTypeOneLogo = parent.findViewById(R.id.pay_type_one_logo);
        payTypeOneCheck = parent.findViewById(R.id.pay_type_one_check);
        payTypeTwoLayout = parent.findViewById(R.id.pay_type_two_layout);
        arrowView = parent.findViewById(R.id.arrow_view);
        payTypeTwoCheck = parent.findViewById(R.id.pay_type_two_check);
        payButton = parent.findViewById(R.id.pay_button);
        tipView = parent.findViewById(R.id.tip_view);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        bindViews(view);
        setTitle(view, "支付订单");
        // getArguments() is dereferenced without a check, so the fragment relies on having been
        // created by newInstance.
        orderId = getArguments().getString("orderId");
        price = getArguments().getString("price");
        title = getArguments().getString("title");
        orderType = getArguments().getInt("orderType");
        titleView.setText(title);
        // The price string is shown as given after the yuan sign, with no number formatting.
        priceView.setText("￥" + price);
        payTypeOneLayout.setOnClickListener(this);
        payTypeTwoLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // Only order types 2 and 3 change the tip label; any other value keeps the layout's own
        // text.
        if (orderType == 2) {
            tipView.setText("课程名称");
        } else if (orderType == 3) {
            tipView.setText("恋爱话术");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_type_one_layout:
                // The guard skips the icon swap when the already chosen type is tapped again, so
                // repeated taps change nothing.
                if (payType != PAY_TYPE_FIRST) {
                    payTypeOneCheck.setImageResource(R.drawable.ic_cart_shop_select_image);
                    payTypeTwoCheck.setImageResource(R.drawable.ic_cart_shop_unselect_image);
                    payType = PAY_TYPE_FIRST;
                }
                break;
            case R.id.pay_type_two_layout:
                if (payType != PAY_TYPE_SECOND) {
                    payTypeOneCheck.setImageResource(R.drawable.ic_cart_shop_unselect_image);
                    payTypeTwoCheck.setImageResource(R.drawable.ic_cart_shop_select_image);
                    payType = PAY_TYPE_SECOND;
                }
                break;
            case R.id.pay_button:
                createPayment();
                break;
        }
    }

    private void showTeacherWechatDialog() {
        // The empty default means an absent stored value skips the dialog entirely.
        String wechat = (String) PrefsUtils.get(getActivity(), AppConstants.WECHAT_LINK, "");
        if (!TextUtils.isEmpty(wechat)) {
            // The callback gets both this fragment and the id, and setConfirmText relabels the
            // dialog's confirm button.
            new InputDialog(getActivity(), "添加导师微信：" + wechat + "，免费为你情感答疑。", new PayShareCallback(this, wechat), "").setConfirmText("复制微信号");
        }
    }

    // Requires a login token; otherwise sends the user to the login screen
    private void createPayment() {
        // The empty default makes a missing token take the else branch instead of sending an empty
        // token.
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // Only a success callback is registered on this request; payType and orderType go out
            // as ints, and the banner version constant rides along on each call.
            HttpClient.builder()
                    .url("payment/createPayment")
                    .params("token", token)
                    .params("id", orderId)
                    .params("payType", payType)
                    .params("orderType", orderType)
                    .params("bannelVersionNum", AppConstants.BANNER_VERSION_NUM)
                    .context(_mActivity)
                    .success(new PayCreateCallback(this))
                    .build()
                    .post();
        } else {
            ToastUtil.show(_mActivity, "未登录，请登录后购买");
            _mActivity.start(LoginFragment.newInstance());
        }
    }

    /**
     * Runs the PayRunnable on a new plain Thread, off the main thread; the runnable holds this
     * fragment and the order string it was given.
     */
    private void startPayThread(String orderId) {
        PayRunnable payRunnable = new PayRunnable(this, orderId);
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    // accessors for the listeners
    public static SupportActivity activityForPaySuccess(PayFragment f) { return f._mActivity; }
    /**
     * All four activity accessors return the same _mActivity; their separate names only mark which
     * outcome asked for it.
     */
    public static SupportActivity activityForPayPending(PayFragment f) { return f._mActivity; }
    public static SupportActivity activityForPayFailure(PayFragment f) { return f._mActivity; }
    public static SupportActivity activityForAccountCheck(PayFragment f) { return f._mActivity; }
    public static void triggerShowTeacherWechat(PayFragment f) { f.showTeacherWechatDialog(); }
    /**
     * The order string, here named orderInfo, is forwarded as the orderId argument of
     * startPayThread.
     */
    public static void triggerPayThread(PayFragment f, String orderInfo) { f.startPayThread(orderInfo); }
}
