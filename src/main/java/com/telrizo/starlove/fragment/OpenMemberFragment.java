/*
 * Membership purchase screen. It loads the available plans from rights/list into a three-column
 * grid, lets the user pick a plan and a payment method, and submits an order to
 * payment/createPayment. Plan selection, the list reply, the payment reply and the success
 * dialog's copy button are handled by listener classes. Those classes write back through static
 * accessors such as setMemberId and setPrice. The payment method lives in payType and is toggled
 * by the two option rows, both on the page and in the pay dialog. An activation-code path returns
 * a result that opens the same success dialog as a purchase.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import date.DateUtils;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.MemberTypeAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.MemberListBean;
import com.telrizo.starlove.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import listener.OpenMemberContactFetcher;
import listener.OpenMemberCopyListener;
import app.listeners.OpenMemberItemClickListener;
import app.listeners.OpenMemberListCallback;
import listener.OpenMemberPayCallback;
import app.listeners.OpenMemberPayHandler;

import app.util.PrefsUtils;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.GridSpacingDecoration;
import widget.ShareDialog;

import toast.ToastUtil;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 开通会员
 */
public class OpenMemberFragment extends RainBowDelagate implements View.OnClickListener {
    /**
     * Used both as payType values (1 for the pay_month row, 2 for pay_year) and as showPayResult's
     * type (1 for the activation message, 2 for the purchase message).
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public LinearLayout headerLayout;
    public MyRecyclerView memberRecycler;
    public List<MemberListBean> members = new ArrayList<>();
    public MemberTypeAdapter memberAdapter;
    public ImageView backIcon;
    public RelativeLayout yearOption;
    public ImageView yearCheck;
    public ImageView monthCheck;
    public RelativeLayout monthOption;
    public Button payButton;
    public TextView priceText;
    public ImageView closeIcon;
    public ImageView payCloseIcon;
    public Button submitButton;
    public ImageView rightArrow;
    /**
     * Starts at 1, which is TYPE_ONE, so a first tap on the month row changes nothing until the
     * year row has been picked.
     */
    public int payType = 1;
    /**
     * Null until a plan is picked through setMemberId. submitOrder is reached only when this is
     * non-empty, and TextUtils.isEmpty treats null as empty.
     */
    public String memberId;
    /**
     * Set from the selected plan through setPrice and printed as a Java double, so a price of 98
     * shows as 应付：￥98.0 in the pay dialog.
     */
    public double price;
    public TextView memberCountText;

    private void loadMemberList() {
        HttpClient
                .builder()
                .url("rights/list")
                .params("bannelVersionNum", AppConstants.BANNER_VERSION_NUM)
                .success(new OpenMemberListCallback(this))
                .build()
                .get();
    }

    /**
     * 初始化view
     */
    private void bindViews(View view) {
        headerLayout = view.findViewById(R.id.member_header);
        backIcon = view.findViewById(R.id.back_icon);
        memberRecycler = view.findViewById(R.id.member_list);
        yearOption = view.findViewById(R.id.pay_year);
        closeIcon = view.findViewById(R.id.close_icon);
        priceText = view.findViewById(R.id.member_price);
        yearCheck = view.findViewById(R.id.year_option_check);
        monthCheck = view.findViewById(R.id.month_option_check);
        monthOption = view.findViewById(R.id.pay_month);
        payButton = view.findViewById(R.id.pay_action);
        payCloseIcon = view.findViewById(R.id.pay_close);
        submitButton = view.findViewById(R.id.popular_pay_action);
        rightArrow = view.findViewById(R.id.offer_arrow);
        memberCountText = view.findViewById(R.id.paid_member_text);
    }

    private void bindClicks() {
        yearOption.setOnClickListener(this);
        monthOption.setOnClickListener(this);
        payButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        payCloseIcon.setOnClickListener(this);
    }

    /**
     * 弹出支付界面
     */
    private void showPayDialog() {
        // The dialog's rows reuse the page's ids pay_month and pay_year and share this fragment's
        // click handler. Choosing the WeChat row therefore sets payType to 1 and the Alipay row
        // sets it to 2, and the check marks on the page follow.
        Dialog payDialog = new BaseDialog(getActivity(), R.layout.pay_layout, R.style.OpenMemberDialogStyle);
        RelativeLayout wechatOption = payDialog.findViewById(R.id.pay_month);
        RelativeLayout alipayOption = payDialog.findViewById(R.id.pay_year);
        TextView dialogPrice = payDialog.findViewById(R.id.dialog_price);
        alipayOption.setOnClickListener(OpenMemberFragment.this);
        wechatOption.setOnClickListener(OpenMemberFragment.this);
        dialogPrice.setText("应付：￥" + price);
        payDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_year:
                // The guard skips redrawing when this option is already chosen. Otherwise the year
                // mark is set, the month mark is cleared and payType becomes 2.
                if (payType != TYPE_TWO) {
                    yearCheck.setImageResource(R.drawable.iocn_dui);
                    monthCheck.setImageResource(R.drawable.iocn_dui_wei);
                    payType = TYPE_TWO;
                }
                break;
            case R.id.pay_month:
                if (payType != TYPE_ONE) {
                    yearCheck.setImageResource(R.drawable.iocn_dui_wei);
                    monthCheck.setImageResource(R.drawable.iocn_dui);
                    payType = TYPE_ONE;
                }
                break;
            case R.id.popular_pay_action:
                if (!TextUtils.isEmpty(memberId)) {
                    submitOrder();
                } else {
                    ToastUtil.show(_mActivity, "请选择会员权益");
                }
                break;
            case R.id.pay_action:
                showPayDialog();
                break;
            case R.id.pay_close:
                pop();
                break;
            case R.id.activation_code_entry:
                // Request code 100 is the one matched in onFragmentResult.
                startForResult(ActivationCodeFragment.newInstance(), 100);
                break;
            default:
                break;
        }
    }

    public static OpenMemberFragment newInstance() {
        Bundle args = new Bundle();
        OpenMemberFragment fragment = new OpenMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        setTitle(view, "开通会员");
        loadMemberList();
        bindViews(view);
        bindClicks();
        view.findViewById(R.id.activation_code_entry).setOnClickListener(this);
        memberAdapter = new MemberTypeAdapter(members);
        memberRecycler.setAdapter(memberAdapter);
        memberRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new GridLayoutManager(_mActivity, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        memberRecycler.setLayoutManager(layoutManager);
        memberRecycler.addItemDecoration(new GridSpacingDecoration(3, 26, true));
        // OpenMemberItemClickListener is expected to record the chosen plan through setMemberId
        // and setPrice, since nothing in this class sets them.
        memberAdapter.setOnItemClickListener(new OpenMemberItemClickListener(this));
        // The member count is kept per day, under today's date followed by member. The first call
        // on a new day finds 0 and stores a number from 100 to 199, e.g. a random 0.374 gives
        // 137.4, truncated to 137. The count then stays fixed for the rest of that day.
        int count = (int) PrefsUtils.get(_mActivity, DateUtils.format("yyyy-MM-dd") + "member", 0);
        if (count == 0) {
            double num = Math.random() * 100 + 100;
            count = (int) num;
            PrefsUtils.put(_mActivity, DateUtils.format("yyyy-MM-dd") + "member", count);
        }
        // Html.fromHtml renders the font tag, so only the number appears in the highlight colour.
        String text = "已有<font color='#FFB508'>" + count + "</font>人开通VIP，带你撩妹带你飞";
        memberCountText.setText(Html.fromHtml(text));
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_member_order;
    }

    private void submitOrder() {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // orderType is always 1 here, while payType carries the chosen method. The loader
            // shows progress on the host activity while the request runs, and
            // OpenMemberPayCallback gets the reply.
            HttpClient
                    .builder()
                    .url("payment/createPayment")
                    .params("token", token)
                    .params("id", memberId)
                    .params("payType", payType)
                    .params("orderType", 1)
                    .params("bannelVersionNum", AppConstants.BANNER_VERSION_NUM)
                    .loader(_mActivity)
                    .success(new OpenMemberPayCallback(this))
                    .build()
                    .post();
        } else {
            // Without a token no request is made; the user is asked to log in and the login screen
            // is opened.
            ToastUtil.show(_mActivity, "尚未登录，请登录后购买");
            _mActivity.start(LoginFragment.newInstance());
        }
    }

    /**
     * The handler is built with this fragment; the annotation silences lint's Handler leak check
     * for this field.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new OpenMemberPayHandler(this);

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a result code of 200 from the activation screen opened with code 100 counts. It
        // shows the dialog with type 1, the activation message.
        if (requestCode == 100 && resultCode == 200) {
            showPayResult(1);
        }
    }

    private void showPayResult(int type) {
        String feedContact = (String) PrefsUtils.get(getActivity(), AppConstants.WECHAT_LINK, "");
        String contactPhone = (String) PrefsUtils.get(getActivity(), AppConstants.CONTACT_PHONE, "");
        // No dialog is built when no WeChat contact is stored. For a type other than 1 or 2, no
        // message is set.
        if (!TextUtils.isEmpty(feedContact)) {
            ShareDialog shareDialog = new ShareDialog(getActivity(), contactPhone, new OpenMemberCopyListener(this, feedContact));
            shareDialog.setButtonText("复制微信号");
            if (type == TYPE_ONE) {
                shareDialog.setMessage("会员激活成功");
            } else if (type == TYPE_TWO) {
                shareDialog.setMessage("会员开通成功");
            }
        }
    }

    private void fetchContact(String tradeNo) {
        OpenMemberContactFetcher fetcher = new OpenMemberContactFetcher(this, tradeNo);
        // The fetcher gets this fragment and the trade number and runs on a new thread, off the
        // main thread.
        new Thread(fetcher).start();
    }

    /** 支付结果确认中（8000）：应用里没有查询支付结果的接口，只提示（同 PayFragment） */
    public void queryPayResult() {
    }

    // accessors for the listeners
    public static SupportActivity getEmptyContext(OpenMemberFragment f) { return f._mActivity; }
    /**
     * All seven context accessors return the same host activity and differ only in name.
     */
    public static SupportActivity getErrorContext(OpenMemberFragment f) { return f._mActivity; }
    public static SupportActivity getPayFailedContext(OpenMemberFragment f) { return f._mActivity; }
    public static SupportActivity getPaySuccessContext(OpenMemberFragment f) { return f._mActivity; }
    public static SupportActivity getPendingContext(OpenMemberFragment f) { return f._mActivity; }
    public static SupportActivity getResultContext(OpenMemberFragment f) { return f._mActivity; }
    public static SupportActivity getSuccessContext(OpenMemberFragment f) { return f._mActivity; }
    public static MemberTypeAdapter getMemberAdapter(OpenMemberFragment f) { return f.memberAdapter; }
    public static List<MemberListBean> getMembers(OpenMemberFragment f) { return f.members; }
    public static void setMemberId(OpenMemberFragment f, String memberId) { f.memberId = memberId; }
    public static void setPrice(OpenMemberFragment f, double price) { f.price = price; }
    /** the selected plan's content is shown in the price text */
    public static TextView getContentView(OpenMemberFragment f) { return f.priceText; }
    /**
     * loadPageFor passes its type straight to showPayResult, so 1 brings up the activation message
     * and 2 the purchase one.
     */
    public static void loadPageFor(OpenMemberFragment f, int type) { f.showPayResult(type); }
    /**
     * Hands a trade number to the background fetch started in fetchContact above.
     */
    public static void fetchContact(OpenMemberFragment f, String tradeNo) { f.fetchContact(tradeNo); }
}
