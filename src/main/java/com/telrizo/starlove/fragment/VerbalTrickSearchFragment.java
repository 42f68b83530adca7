/*
 * Chat-phrase search screen with two tabs and a send button, using the same rights query, pay
 * dialog and rating steps as the ranking list screen. initView wires the views, starts queryRights
 * and reads BACK_VISIBLE_KEY. That key both shows the login row and makes onBackPressedSupport
 * consume the back key. Callbacks built with this fragment can update memberRight, right and
 * memberListBean through the static accessors. Tab 1 runs showRatingDialog and then searchGuide;
 * tab 2 checks login, then memberRight, then the keyword before opening VerbalTrickListFragment.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.VerbalTrickSearchClickListener;
import app.listeners.VerbalTrickSearchMemberCallback;
import app.listeners.VerbalTrickSearchPayCallback;
import app.listeners.VerbalTrickSearchRateCallback;
import app.listeners.VerbalTrickSearchSuccessCallback;
import app.ui.dialog.InputDialog;
import app.util.PrefsUtils;

import toast.ToastUtil;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.MemberListBean;

import config.AppConstants;

import me.yokeyword.fragmentation.SupportActivity;

public class VerbalTrickSearchFragment extends RainBowDelagate implements View.OnClickListener {


  public TextView sendText;
  public EditText editText;
  /**
   * Static, so it is shared across instances. Only the tab 2 path checks it before starting a
   * search.
   */
  public static boolean canSend = true;
  public String right = "0";
  public MemberListBean memberListBean;
  /**
   * Stays "0" until a callback sets it, and while it is "0" tab 2 shows the pay dialog.
   */
  public String memberRight = "0";
  public InputDialog id = null;
  public TextView tab1, tab2;
  public Boolean firstTabSelected = true;
  /**
   * Read once in initView from BACK_VISIBLE_KEY. It decides both whether the login row is visible
   * and whether back presses are consumed.
   */
  public boolean backPressed;

  public LinearLayout loginLL;

  public static VerbalTrickSearchFragment newInstance() {
    Bundle args = new Bundle();
    VerbalTrickSearchFragment fragment = new VerbalTrickSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Static accessors that let code holding this fragment reach its activity, fields, dialog and
   * private methods. isLoading returns firstTabSelected, and stopLoading runs showRatingDialog.
   */
  public static SupportActivity getContextActivity(VerbalTrickSearchFragment f) { return f._mActivity; }
  public static SupportActivity getHostActivity(VerbalTrickSearchFragment f) { return f._mActivity; }
  public static SupportActivity getSupportHost(VerbalTrickSearchFragment f) { return f._mActivity; }
  public static SupportActivity getLauncher(VerbalTrickSearchFragment f) { return f._mActivity; }
  public static SupportActivity getLoginContext(VerbalTrickSearchFragment f) { return f._mActivity; }
  public static String getSearchType(VerbalTrickSearchFragment f) { return f.memberRight; }
  public static void setWords(VerbalTrickSearchFragment f, String words) { f.memberRight = words; }
  public static String getSwitchState(VerbalTrickSearchFragment f) { return f.right; }
  public static void setSwitchState(VerbalTrickSearchFragment f, String right) { f.right = right; }
  public static InputDialog getPopup(VerbalTrickSearchFragment f) { return f.id; }
  public static void showDefaultDialog(VerbalTrickSearchFragment f) { f.openDialog(); }
  public static void openResults(VerbalTrickSearchFragment f) { f.queryRightsList(); }
  public static MemberListBean getMemberBean(VerbalTrickSearchFragment f) { return f.memberListBean; }
  public static void setMemberBean(VerbalTrickSearchFragment f, MemberListBean member) { f.memberListBean = member; }
  public static EditText getSearchInput(VerbalTrickSearchFragment f) { return f.editText; }
  public static boolean isLoading(VerbalTrickSearchFragment f) { return f.firstTabSelected; }
  public static void stopLoading(VerbalTrickSearchFragment f) { f.showRatingDialog(); }

  @Override
  public Object getLayout() {
    return R.layout.verbal_trick_search;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
    setTitle(view, "话术搜索");
    sendText = view.findViewById(R.id.tv_message_send);
    editText = view.findViewById(R.id.et_input_words);
    tab1 = view.findViewById(R.id.tab_1);
    tab2 = view.findViewById(R.id.tab_2);
    loginLL = view.findViewById(R.id.login_ll);
    tab1.setOnClickListener(this);
    tab2.setOnClickListener(this);
    loginLL.setOnClickListener(this);
    sendText.setOnClickListener(new VerbalTrickSearchClickListener(this));

    // The request is asynchronous, so right and memberRight keep their "0" defaults until its
    // callback runs.
    queryRights();
    // Defaults to true when the key has never been stored.
    backPressed = (Boolean) PrefsUtils.get(getActivity(),
            AppConstants.BACK_VISIBLE_KEY, true);
    if (backPressed) {
      loginLL.setVisibility(View.VISIBLE);
    } else {
      loginLL.setVisibility(View.GONE);
    }
  }

  /**
   * 查询当前是否开通全网搜索
   */

  private void queryRights() {

    // The token is an empty string when the user is not logged in, and the POST is still sent.
    String s = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN_KEY, "");
    HttpClient.getInstance().path("rights/words/switch")
            .addParam("token", s)
            .bindActivity(_mActivity)
            .setCallback(new VerbalTrickSearchSuccessCallback(this)).build().post();
  }


  /**
   * A GET with no token, reached from outside through openResults and reporting to
   * VerbalTrickSearchMemberCallback.
   */
  private void queryRightsList() {
    HttpClient.getInstance().path("rights/words/list")
            .setCallback(new VerbalTrickSearchMemberCallback(this)).build().get();
  }

  /**
   * The confirm button (permanent search rights) is hidden only when memberRight and right are
   * both "0"; otherwise both options appear. The dialog is kept in id so tab 2 can call showAgain
   * on it later.
   */
  private void openDialog() {
    id = new InputDialog(_mActivity, "开通会员或者永久搜索权限即可使用", new VerbalTrickSearchPayCallback(this), "");
    id.setConfirmTextColor(R.color.colorMainRed);
    id.setCancelTextColor(R.color.colorMainRed);
    id.setConfirmText("永久搜索权限");
    id.setCancelText("开通会员");
    if (memberRight.equals("0") && right.equals("0")) {
      id.setConfirmVisibility(View.GONE);
    }
    id.showDialog();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.login_ll:
        // Asks MainFragment to show its login prompt if it is on the stack, then hides the row and
        // pops this fragment.
        MainFragment mainFragment = _mActivity.findFragment(MainFragment.class);
        if (mainFragment != null) {
          mainFragment.showLoginPrompt();
        }
        loginLL.setVisibility(View.GONE);
        pop();
        break;
      case R.id.tab_1:
        firstTabSelected = true;
        tab1.setBackgroundResource(R.drawable.btn_corner_light_red);
        tab2.setBackgroundResource(R.color.headtextcolor);
        showRatingDialog();
        break;
      case R.id.tab_2:
        firstTabSelected = false;
        tab1.setBackgroundResource(R.color.headtextcolor);
        tab2.setBackgroundResource(R.drawable.btn_corner_light_red);
        //判断登录
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN_KEY, "");
        if (!TextUtils.isEmpty(token)) {
          //判断权限
          if (memberRight.equals("0")) {
            if (id != null) {
              id.showAgain();
            } else {
              openDialog();
            }
            return;
          }
          //继续搜索
          String keyword = editText.getText().toString().trim();
          if (!TextUtils.isEmpty(keyword)) {
            //发起查询
            if (VerbalTrickSearchFragment.canSend) {
              // The emptiness test uses the trimmed text, but the untrimmed text is passed on. The
              // box is cleared afterwards.
              _mActivity.start(VerbalTrickListFragment.newInstance(editText.getText().toString(), null, ""));
              editText.setText("");
            }
          } else {
            ToastUtil.show(_mActivity, "请输入妹子说的话搜索聊天话术");
          }


        } else {
          _mActivity.start(LoginFragment.newInstance());
          ToastUtil.show(_mActivity, "暂未登录,请登录后查询！");
        }
        break;
    }
  }


  private void showRatingDialog() {

    // RATED_KEY defaults to false. When it is true the search runs directly; otherwise the rating
    // dialog is built with VerbalTrickSearchRateCallback, and searchGuide runs only if building it
    // throws.
    Boolean rate = (Boolean) PrefsUtils.get(getActivity(), AppConstants.RATED_KEY, false);
    if (!rate) {
      try {
        InputDialog rateDialog = new InputDialog(getActivity(), "五星好评后，开启此功能！", new VerbalTrickSearchRateCallback(this), "");
        rateDialog.setConfirmText("去评价");
        rateDialog.setCancelText("取消");
        rateDialog.setConfirmTextColor(R.color.colorMainRed);
        rateDialog.setCancelTextColor(R.color.colorMainRed);
      } catch (Exception e) {
        searchGuide();
      }
    } else {
      searchGuide();
    }
  }

  /**
   * Same as the tab 2 path, but without the memberRight and canSend checks. With no token it opens
   * LoginFragment and shows a toast.
   */
  private void searchGuide() {
    //判断登录
    String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN_KEY, "");
    if (!TextUtils.isEmpty(token)) {
      //继续搜索
      String keyword = editText.getText().toString().trim();
      if (!TextUtils.isEmpty(keyword)) {
        _mActivity.start(VerbalTrickListFragment.newInstance(editText.getText().toString(), null, ""));
        editText.setText("");
      } else {
        ToastUtil.show(_mActivity, "请输入妹子说的话搜索聊天话术");
      }


    } else {
      _mActivity.start(LoginFragment.newInstance());
      ToastUtil.show(_mActivity, "暂未登录,请登录后查询！");
    }
  }

  @Override
  public boolean onBackPressedSupport() {
    // Returning true tells the Fragmentation framework the back press was handled, so this
    // fragment stays while the flag is set. Returning false leaves the default back behaviour.
    if (backPressed) {
      return true;
    }
    return false;
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Only request 300 returning result 200 re-queries the switch state.
    if (requestCode == 300) {
      if (resultCode == 200) {
        queryRights();
      }
    }
  }
}
