/*
 * Profile tab that shows the signed-in user's details and sends taps on its entries to other
 * screens. Each time the tab becomes visible it requests user/info if a token is stored; otherwise
 * it asks the parent MainFragment to switch to the courses tab. The fragment is the one click
 * listener for its entries and dispatches on view id. Login, logout and copying the feedback
 * contact are carried out by callback classes, as is filling the avatar, name and phone. Those
 * classes reach its views, image options and host activity through the static accessors at the
 * end.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.activity.PersonInfoFiveActivity;
import com.telrizo.starlove.base.RainBowDelagate;

import config.AppConstants;

import app.listeners.MyFragmentCopyCallback;
import app.listeners.MyFragmentLoginCallback;
import app.listeners.MyFragmentLogoutCallback;

import app.util.PrefsUtils;

import app.ui.dialog.CircleBorderTransformation;
import app.ui.dialog.InputDialog;

import me.yokeyword.fragmentation.SupportActivity;

public class MyFragment extends RainBowDelagate implements View.OnClickListener {
    public ImageView avatarView;
    public RelativeLayout loginLayout;
    public ImageView vipIcon;
    public ImageView settingsIcon;
    public TextView nameText;
    public TextView phoneText;
    //个人信息
    public LinearLayout infoLayout;
    public LinearLayout loveLayout;
    public LinearLayout picLayout;
    public LinearLayout shareLayout;
    //我的课程
    public LinearLayout courseLayout;
    //我的收藏
    public LinearLayout collectionLayout;
    //我的喜欢
    public LinearLayout favoriteLayout;
    //意见反馈
    public LinearLayout feedbackLayout;
    //激活信息
    public LinearLayout activationLayout;
    public RelativeLayout vipLayout;
    public TextView logoutText;

    //使用帮助
    public LinearLayout helpLayout;

    /**
     * Glide request options for the avatar. They combine a bitmap transform built from
     * CircleBorderTransformation with 2 and the white colour, and a gray placeholder shown while
     * the image loads.
     */
    public RequestOptions loadingIndicator;

    private void initLoader() {
        loadingIndicator = RequestOptions
                .bitmapTransform(new CircleBorderTransformation(2, _mActivity.getResources().getColor(R.color.white)))
                .placeholder(R.color.gray_level_more);
    }

    /**
     * The stored token decides the branch. With a token, a POST to user/info runs with a loading
     * indicator on the host activity, and MyFragmentLoginCallback handles the reply. With none,
     * the tab hands control to the courses tab instead.
     */
    private void loadUserInfo() {
        String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            HttpClient
                    .builder()
                    .url("user/info")
                    .params("token", token)
                    .loader(_mActivity)
                    .success(new MyFragmentLoginCallback(this))
                    .build()
                    .post();
        } else {
            // The parent is cast to MainFragment, so this fragment must sit inside one or the cast
            // throws. A missing parent is simply skipped by the null check.
            MainFragment fragment = (MainFragment) getParentFragment();
            if (fragment != null) {
                fragment.selectCoursesTab();
            }
        }
    }

    /**
     * 初始化view
     */
    private void bindViews(@NonNull View view) {
        avatarView = view.findViewById(R.id.avatar_icon);
        loginLayout = view.findViewById(R.id.login_layout);
        vipIcon = view.findViewById(R.id.vip_icon);
        settingsIcon = view.findViewById(R.id.settings_icon);
        nameText = view.findViewById(R.id.name);
        phoneText = view.findViewById(R.id.phone);
        shareLayout = view.findViewById(R.id.share_to_friends);
        loveLayout = view.findViewById(R.id.love_valuable);
        picLayout = view.findViewById(R.id.pic_index);
        courseLayout = view.findViewById(R.id.m_course);
        collectionLayout = view.findViewById(R.id.m_collection);
        //个人信息
        infoLayout = view.findViewById(R.id.userInfo);
        activationLayout = view.findViewById(R.id.btn_activation);
        favoriteLayout = view.findViewById(R.id.m_favorite);
        feedbackLayout = view.findViewById(R.id.feedback);
        vipLayout = view.findViewById(R.id.vip_layout);
        logoutText = view.findViewById(R.id.logout);
        helpLayout = view.findViewById(R.id.help);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        bindViews(view);
        setTitleWithBack(view, "我的",false);
        // initLoader reads the host activity's resources, so it runs here rather than at field
        // initialization, when _mActivity is not yet set.
        initLoader();
        bindClicks();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Each view registered here sends its taps to onClick, which tells them apart by id; a view
     * not listed here never reaches that switch.
     */
    private void bindClicks() {
        loginLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        courseLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        favoriteLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        loveLayout.setOnClickListener(this);
        picLayout.setOnClickListener(this);
        activationLayout.setOnClickListener(this);
    }

    /**
     * Logout sends the stored token to user/login/out with no loading indicator, and the reply
     * goes to MyFragmentLogoutCallback.
     */
    private void logout() {
        String token = (String) PrefsUtils.get(getActivity(), AppConstants.TOKEN, "");
        HttpClient
                .builder()
                .url("user/login/out")
                .params("token", token)
                .success(new MyFragmentLogoutCallback(this))
                .build()
                .post();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The header, the avatar and the personal-info row all open the same personal info
            // activity.
            case R.id.login_layout:
            case R.id.avatar_icon:
            case R.id.userInfo:
                PersonInfoFiveActivity.start(_mActivity);
                break;
            // This entry checks for a stored token and opens the login screen when there is none.
            // By contrast, btn_activation below opens the activation screen without any check.
            case R.id.activation_entry:
                String token = (String) PrefsUtils.get(_mActivity, AppConstants.TOKEN, "");
                if (!TextUtils.isEmpty(token)) {
                    _mActivity.start(ActivationCodeFragment.newInstance());
                } else {
                    _mActivity.start(LoginFragment.newInstance());
                }
                break;
            case R.id.vip_layout:
                _mActivity.start(OpenMemberFragment.newInstance());
                break;
            case R.id.m_course:
                _mActivity.start(MyCouserListFragment.newInstance());
                break;
            // My collection and my favourites share one fragment, told apart by the argument 1 or
            // 2.
            case R.id.m_collection:
                _mActivity.start(MyCollectionFragment.newInstance(1));
                break;
            case R.id.m_favorite:
                _mActivity.start(MyCollectionFragment.newInstance(2));
                break;
            //反馈
            case R.id.feedback:
                // The WeChat contact saved in preferences (empty if never stored) is shown in the
                // prompt. The same string is handed to the copy callback that the confirm button's
                // text refers to.
                String feedContact = (String) PrefsUtils.get(_mActivity, AppConstants.WECHAT_LINK, "");
                InputDialog dialog = new InputDialog(_mActivity, "有任何问题请添加导师微信咨询：" + feedContact, new MyFragmentCopyCallback(this, feedContact), "");
                dialog.setConfirmText("复制微信号");
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.help:
                // Help opens a web page at BASE_URL plus api/help/introduce, with an empty first
                // argument and the shown title.
                _mActivity.start(WebViewFragment.newInstance("", AppConstants.BASE_URL + "api/help/introduce", "使用帮助", 1));
                break;
            case R.id.love_valuable:
                _mActivity.start(LoveValuableFragment.newInstance());
                break;
            case R.id.pic_index:
                _mActivity.start(PicIndexFragment.newInstance());
                break;
            case R.id.btn_activation:
                _mActivity.start(ActivationCodeFragment.newInstance());
                break;
            case R.id.my_exhibition:
                _mActivity.start(ExhibitionFragment.newInstance(1));
                break;
            case R.id.verbal_trick:
                _mActivity.start(VerbalTrickHomeFragment.newInstance());
                break;
            case R.id.my_fm:
                _mActivity.start(FMListFragment.newMyFmInstance(1));
                break;
            case R.id.app_market:
                // A market: URI carrying this app's package name asks an installed app store to
                // open its listing. NEW_TASK lets that store start in its own task. The catch
                // stops the tap from crashing when no app handles the URI, for example with an
                // ActivityNotFoundException.
                final String url = "market://details?id=" + getActivity().getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
    }

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // User info is reloaded on every return to this tab, so details changed on other screens
        // show up without a manual refresh. With no token, this call switches to the courses tab
        // instead.
        loadUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // accessors for the listeners
    public static SupportActivity getHostActivity(MyFragment f) { return f._mActivity; }
    /**
     * All six activity accessors return the same host activity and differ only in name.
     * refreshUserInfo lets a callback rerun loadUserInfo, including its no-token branch.
     */
    public static SupportActivity getVipActivity(MyFragment f) { return f._mActivity; }
    public static SupportActivity getShareActivity(MyFragment f) { return f._mActivity; }
    public static SupportActivity getCourseActivity(MyFragment f) { return f._mActivity; }
    public static SupportActivity getInfoActivity(MyFragment f) { return f._mActivity; }
    public static SupportActivity getErrorActivity(MyFragment f) { return f._mActivity; }
    public static ImageView getAvatarView(MyFragment f) { return f.avatarView; }
    public static RequestOptions getLoadingIndicator(MyFragment f) { return f.loadingIndicator; }
    public static TextView getNameText(MyFragment f) { return f.nameText; }
    public static TextView getPhoneText(MyFragment f) { return f.phoneText; }
    public static ImageView getSettingsIcon(MyFragment f) { return f.settingsIcon; }
    public static void refreshUserInfo(MyFragment f) { f.loadUserInfo(); }
}
