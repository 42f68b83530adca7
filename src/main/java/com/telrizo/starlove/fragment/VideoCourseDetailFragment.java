/*
 * Shows the detail screen for one course. initView reads the course id and title from the
 * arguments, binds the views and registers the click, tab and app-bar listeners. onLazyInitView
 * posts a refresh task to run 400 ms later, and initData posts the token and id to curriculum/info
 * with a response callback. setData fills the header and rebuilds the three pages (intro web page,
 * catalog, comments) in the ViewPager. The buyStatus, videoUrl and currentPrice values set there
 * decide what the banner tap and the buy button do.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import toast.ToastUtil;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.PracticePageAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.ClassifyBean;
import com.telrizo.starlove.model.CousersDeatilListBean;
import com.telrizo.starlove.video.PLVideoViewNewActivity;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;

import app.listeners.VideoCourseDetailOffsetListener;
import app.listeners.VideoCourseDetailTabListener;
import app.listeners.VideoCourseDetailRefreshTask;
import app.listeners.VideoCourseDetailResponseCallback;
import app.listeners.CourseCommentCallback;

import app.util.DensityUtils;
import app.util.PrefsUtils;

import helper.ActivityHelper;

import com.bumptech.glide.Glide;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The static helpers below each take a fragment and either return one of its fields or call one of
 * its private methods. Code that only holds a reference to the fragment can use them to reach
 * initData, setData and the views.
 */
public class VideoCourseDetailFragment extends RainBowDelagate implements View.OnClickListener {

	public LinearLayout mLl;
	public ImageView mIvCouserPic;
	public TextView mTvTitle;
	public TextView mTvPrice;
	public TabLayout mTb;
	public ViewPager mP;
	public RelativeLayout mRl;
	public Button mBtnBuy;
	/**
	 * The course id from the arguments. It is sent as the id parameter in every request, appended
	 * to BASE_COURSE_URL for the intro page, and passed to PayFragment.
	 */
	public String couserId;
	public List<Fragment> lstFragment = new ArrayList<>();
	/**
	 * Tab titles. Their order must match the order in which setData adds pages: intro, catalog,
	 * comments.
	 */
	public String[] tabNames = new String[]{"图文简介", "课程目录", "课程评价"};
	/**
	 * Built once in initView from tabNames, with only value set. It is passed to each new page
	 * adapter as the tab titles.
	 */
	public List<ClassifyBean> lstClassifyBeans = new ArrayList<>();
	public AppBarLayout mAbb;
	/**
	 * Set in initView to 300 dp in pixels. For example, on a density-2 screen this is 600. It is
	 * read through getScrollRange and getOffset.
	 */
	public int offset;
	public LinearLayout mLlCater;
	public EditText mEtCater;
	public TextView mTvCater;
	public String couserTitle;
	public TextView mTvBuyTime;
	public String currentPrice;
	public CouserCommentFragment couserCommentFragment;
	/**
	 * Starts empty. setData replaces it with the first catalog entry's videoLink, so it stays
	 * empty when the catalog has no entries.
	 */
	public String videoUrl = "";
	/**
	 * Stays -1 until setData runs. A value of 1 hides the buy bar and allows playback from the
	 * banner; any other value shows the price and a pay prompt.
	 */
	public int buyStatus = -1;

	/**
	 * The argument keys "couserId" and "courseTitle" must match the keys that initView reads back.
	 */
	public static VideoCourseDetailFragment newInstance(String couserDetailTitle, String id) {

		Bundle args = new Bundle();
		args.putString("couserId", id);
		args.putString("courseTitle", couserDetailTitle);

		VideoCourseDetailFragment fragment = new VideoCourseDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static int getScrollRange(VideoCourseDetailFragment f) {
		return f.offset;
	}

	public static LinearLayout getContentLayout(VideoCourseDetailFragment f) {
		return f.mLl;
	}

	public static void refreshCourseInfo(VideoCourseDetailFragment f) {
		f.initData();
	}

	public static void applyCourseDetail(VideoCourseDetailFragment f, CousersDeatilListBean bean) {
		f.setData(bean);
	}

	public static LinearLayout getCommentLayout(VideoCourseDetailFragment f) {
		return f.mLlCater;
	}

	public static Button getPayButton(VideoCourseDetailFragment f) {
		return f.mBtnBuy;
	}

	public static EditText getCommentInput(VideoCourseDetailFragment f) {
		return f.mEtCater;
	}

	public static SupportActivity getHostActivity(VideoCourseDetailFragment f) {
		return f._mActivity;
	}


	@Override
	public Object getLayout() {
		return R.layout.fragment_couser_detail;
	}

	@Override
	public void initView(@Nullable Bundle bundle, @NonNull View view) {

		initViews(view);
		// Relies on the arguments Bundle that newInstance sets.
		couserId = getArguments().getString("couserId");
		couserTitle = getArguments().getString("courseTitle");
		setTitle(view, couserTitle);
		// Converts 300 dp to pixels for the current screen density.
		offset = DensityUtils.dp2px(_mActivity, 300.0F);
		mAbb.addOnOffsetChangedListener(new VideoCourseDetailOffsetListener(this));
		for (int i = 0; i < tabNames.length; i++) {
			ClassifyBean classifyBean = new ClassifyBean();
			classifyBean.value = tabNames[i];
			lstClassifyBeans.add(classifyBean);
		}
		mTvCater.setOnClickListener(this);
		mBtnBuy.setOnClickListener(this);
		mIvCouserPic.setOnClickListener(this);
		mTb.addOnTabSelectedListener(new VideoCourseDetailTabListener(this));
	}

	private void initData() {
		// The token falls back to an empty string when none is stored and is sent unchanged.
		String token = (String) PrefsUtils.get(_mActivity, AppConstants.KEY_TOKEN, "");
		HttpClient.instance()
				.url("curriculum/info")
				.param("token", token)
				.param("id", couserId)
				.context(_mActivity)
				.callback(new VideoCourseDetailResponseCallback(this))
				.build().execute();

	}

	private void setData(CousersDeatilListBean couserDetailBean) {
		// Clearing first keeps repeated loads (refresh, or a reload after payment) from stacking
		// duplicate pages.
		lstFragment.clear();
		lstFragment.add(CouserIntroductionFragment.newInstance(AppConstants.BASE_COURSE_URL + couserId));
		buyStatus = couserDetailBean.data.buyStatus;
		// When buyStatus is 1, currentPrice is not updated, so it keeps any earlier value (null on
		// the first load).
		if (buyStatus == 1) {
			mRl.setVisibility(View.GONE);
		} else {
			mRl.setVisibility(View.VISIBLE);
			currentPrice = couserDetailBean.data.discountPrice;
			mTvPrice.setText(currentPrice);

		}
		// The old price is shown with a yuan prefix and drawn struck through next to the discount
		// price.
		mTvBuyTime.setText("￥" + couserDetailBean.data.oldPrice);
		mTvBuyTime.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		mTvTitle.setText(couserDetailBean.data.title);
		Glide.with(_mActivity)
				.load(couserDetailBean.data.bannerUrl)
				.into(mIvCouserPic);
		if (!couserDetailBean.data.catalogs.isEmpty()) {
			videoUrl = couserDetailBean.data.catalogs.get(0).videoLink;
		}
		lstFragment.add(CouserCateLogFragment.newInstance(couserDetailBean.data.catalogs, buyStatus));
		couserCommentFragment = CouserCommentFragment
				.newInstance(couserDetailBean.data.id, couserDetailBean.data.comments);
		lstFragment.add(couserCommentFragment);
		// A new adapter is built on every load, and setupWithViewPager then takes its tab titles
		// from that adapter.
		mP.setAdapter(new PracticePageAdapter(getChildFragmentManager(), lstFragment, lstClassifyBeans));
		mTb.setupWithViewPager(mP);

	}

	private void initViews(View view) {
		mAbb = (AppBarLayout) view.findViewById(R.id.app_bar);
		mLl = (LinearLayout) view.findViewById(R.id.ll);
		mIvCouserPic = (ImageView) view.findViewById(R.id.iv_courser_pic);
		mTvTitle = (TextView) view.findViewById(R.id.tv_title);
		mTvPrice = (TextView) view.findViewById(R.id.tv_price);
		mTb = (TabLayout) view.findViewById(R.id.tb);
		mP = (ViewPager) view.findViewById(R.id.p);
		mRl = (RelativeLayout) view.findViewById(R.id.rl);
		mBtnBuy = (Button) view.findViewById(R.id.btn_buy);
		mLlCater = (LinearLayout) view.findViewById(R.id.ll_cater);
		mEtCater = (EditText) view.findViewById(R.id.et_cater);
		mTvCater = (TextView) view.findViewById(R.id.tv_cater);
		mTvBuyTime = (TextView) view.findViewById(R.id.tv_buy_time);

	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		ActivityHelper.init(_mActivity);
		// The handler posts to the looper of the calling thread, so the task runs 400 ms after
		// lazy init.
		new Handler().postDelayed(new VideoCourseDetailRefreshTask(this), 400);
	}

	public LinearLayout getLl() {
		return mLl;
	}

	public int getOffset() {
		return offset;
	}

	public Button getButton() {
		return mBtnBuy;
	}

	public LinearLayout getCater() {
		return mLlCater;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cater:
				// Trimming means input made only of whitespace counts as empty and gets the prompt
				// toast.
				String content = mEtCater.getText().toString().trim();
				if (!TextUtils.isEmpty(content)) {
					sendCouserCommit(content);
				} else {
					ToastUtil.show(_mActivity, "请输入评价内容");
				}
				break;
			case R.id.btn_buy:
				// Request code 100 is what onFragmentResult checks for. currentPrice is the
				// discount price from the last setData.
				startForResult(PayFragment.newInstance(couserId,currentPrice,couserTitle,2), 100);
				break;
			case R.id.iv_courser_pic:
				// Only a course that has been bought (buyStatus 1) plays videoUrl. Any other
				// status shows the pay prompt.
				if (buyStatus == 1) {
					PLVideoViewNewActivity.start(_mActivity,videoUrl,false);
				} else {
					ToastUtil.show(_mActivity,R.string.need_pay_tips);
				}
			default:
				break;
		}
	}

	private void sendCouserCommit(final String content) {
		String token = (String) PrefsUtils.get(_mActivity, AppConstants.KEY_TOKEN, "");
		// Without a stored token nothing is sent, and the toast asks the user to log in before
		// commenting.
		if (!TextUtils.isEmpty(token)) {
			HttpClient.instance()
					.url("curriculum/comment")
					.param("token", token)
					.param("id", couserId)
					.param("content", content)
					.context(_mActivity)
					.callback(new CourseCommentCallback(this))
					.build().execute();
		}else {
			ToastUtil.show(_mActivity,"登录后评价");
		}
	}

	EditText getInput() {
		return mEtCater;
	}


	@Override
	public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);
		// Only the pair of request 100 and result 200 reloads the course. For example, buyStatus
		// then comes back from the server and may hide the buy bar.
		if (requestCode == 100 && resultCode == 200) {
			initData();
		}
	}

	/**
	 * Public entry point that reloads the course info.
	 */
	public void refresh() {
		initData();
	}
}
