/*
 * Hosts the app's bottom-tab shell. Five tabs switch among root child fragments kept in one array,
 * while a header area above them is sized from the screen width and can be swapped for a collapsed
 * bar. On first creation, initView builds six child fragments and loads them together; after a
 * restore, it looks the existing ones up by class instead. Listener classes drive tab switching
 * and header changes by calling the public methods here. Back presses are always consumed here,
 * and a second press within two seconds can end the process.
 */
package com.telrizo.starlove.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.listeners.MainHideIndexClickListener;
import app.listeners.MainShowIndexClickListener;
import app.listeners.MainTabSelectListener;
import app.util.DensityUtils;
import app.util.PrefsUtils;

import bottombar.BottomBarTab;

import toast.ToastUtil;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;
import com.jin.rainbow.ui.bottombar.BottomBar;

import permission.PermissionRequest;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

import config.AppConstants;

public class MainFragment extends RainBowDelagate {

    public BottomBar bottomBar;
    public View mainView;
    public View buttonView;
    public LinearLayout topLayout;
    public LinearLayout hideLayout;

    /**
     * Indices 0-4 match the five bottom tabs in order; index 5 holds the login page, which has no
     * tab of its own.
     */
    public SupportFragment[] fragments = new SupportFragment[6]; //创建一个Fragment数组

    @Override
    public Object getLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        bottomBar = (BottomBar)rootView.findViewById(R.id.bottom_bar);
        mainView = rootView.findViewById(R.id.idViewMain);
        buttonView = rootView.findViewById(R.id.idViewButton);
        topLayout = rootView.findViewById(R.id.idLlTopLayout);
        hideLayout = rootView.findViewById(R.id.idLlHideLayout);

        // Only a fresh start creates new children; after a restore, the already-added children are
        // fetched by class.
        if (savedInstanceState == null) {
            fragments[0] = IndexStarLoveFragment.newInstance();
            fragments[1] = VerbalTrickHomeFragment.newInstance();
            fragments[2] = DiscoverFragment.newInstance();
            fragments[3] = CoursesFragment.newInstance();
            fragments[4] = MyFragment.newInstance();
            fragments[5] = LoginFragment.newInstance();
            // Adds all six children into the tab container and shows index 0, leaving the rest
            // hidden.
            getSupportDelegate().loadMultipleRootFragment(R.id.fl_tab_container, 0, fragments);
        } else {
            fragments[0] = findChildFragment(IndexStarLoveFragment.class);
            fragments[1] = findChildFragment(VerbalTrickHomeFragment.class);
            fragments[2] = findChildFragment(DiscoverFragment.class);
            fragments[3] = findChildFragment(CoursesFragment.class);
            fragments[4] = findChildFragment(MyFragment.class);
            fragments[5] = findChildFragment(LoginFragment.class);

            // 这里我们需要拿到mFragments的引用
        }
        // 底部5个Tab, BottomTab的构造方法见{@link BottomBarTab}()
        bottomBar.addItem(new BottomBarTab(this._mActivity, R.drawable.img_common_tab_1,"精选", Gravity.CENTER));
        bottomBar.addItem(new BottomBarTab(this._mActivity, R.drawable.img_common_tab_2,"聊吧", Gravity.CENTER));
        bottomBar.addItem(new BottomBarTab(this._mActivity, R.drawable.img_common_tab_3,"发现",Gravity.CENTER));
        bottomBar.addItem(new BottomBarTab(this._mActivity, R.drawable.img_common_tab_4,"学堂", Gravity.CENTER));
        bottomBar.addItem(new BottomBarTab(this._mActivity, R.drawable.img_common_tab_5,"我的",Gravity.CENTER));
        // The order of the tabs added above must stay in step with the array indices used by
        // selectTab and the listener.
        bottomBar.setOnTabSelectedListener(new MainTabSelectListener(this));
        // Asks for the listed permissions under request code 100.
        requestPermissions();
        PrefsUtils.put(getActivity(), AppConstants.AGREEMENT_ACCEPTED_KEY, false);
        setupHeaderLayout((boolean)PrefsUtils.get(getActivity(), AppConstants.AGREEMENT_ACCEPTED_KEY, true));
    }

    private void requestPermissions() {
        PermissionRequest.with(this).requestCode(100).permissions(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.WRITE_APN_SETTINGS)
                .request();
    }


    /**
     * Pops anything stacked above this fragment, highlights tabPosition and shows
     * fragments[fragIndex]. The two indices are passed separately, so the page shown need not be
     * the tab's own.
     */
    public void selectTab(int fragIndex, int tabPosition) {
        //按索引选中指定页面
        getSupportDelegate().popTo(MainFragment.class, false);
        bottomBar.setCurrentItem(tabPosition);
        getSupportDelegate().showHideFragment(fragments[fragIndex]);
    }

    /**
     * Shows the 我的 page at index 4 without popping the back stack first, unlike selectTab.
     */
    public void selectMyTab() {
        bottomBar.setCurrentItem(4);
        getSupportDelegate().showHideFragment(fragments[4]);
        HomeFragment fragment = findChildFragment(HomeFragment.class);
    }

    /**
     * Clears the stored token, user ID, name and phone, then returns to this fragment and shows
     * the 学堂 page at index 3.
     */
    public void selectCoursesTab() {
        PrefsUtils.remove(_mActivity, AppConstants.TOKEN_KEY);
        PrefsUtils.remove(_mActivity, AppConstants.USER_ID_KEY);
        PrefsUtils.remove(_mActivity, AppConstants.KEY_NAME);
        PrefsUtils.remove(_mActivity, AppConstants.USER_PHONE_KEY);
        getSupportDelegate().popTo(MainFragment.class, false);
        bottomBar.setCurrentItem(3);
        getSupportDelegate().showHideFragment(fragments[3]);
    }

    /**
     * Swaps the full header for the collapsed bar; a tap on that bar goes to the show-index
     * listener.
     */
    public void showLoginPrompt() {
        topLayout.setVisibility(View.GONE);
        hideLayout.setVisibility(View.VISIBLE);
        hideLayout.setOnClickListener(new MainShowIndexClickListener(this));
    }

    /**
     * When isShow is true, shows the full header and sizes its two views. On a 1080 px wide screen
     * the base height is 1080 * 2 / 5 = 432 px: the button view gets 432 plus 12 dp and the main
     * view gets 432 plus 18 dp plus 110 dp. Otherwise the header is hidden.
     */
    private void setupHeaderLayout(boolean isShow){
        if(isShow){
            topLayout.setVisibility(View.VISIBLE);
            hideLayout.setVisibility(View.GONE);
            int screenWidth = DensityUtils.getScreenWidth(getActivity());
            int height = screenWidth * 2 / 5;
            int dp110 = DensityUtils.dpToPx(getActivity(), 110);
            int dp18 = DensityUtils.dpToPx(getActivity(), 18);
            int dp12 = DensityUtils.dpToPx(getActivity(), 12);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, height + dp12);
            buttonView.setLayoutParams(buttonParams);
            LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(0, height + dp18 + dp110);
            mainView.setLayoutParams(mainParams);
            topLayout.setOnClickListener(new MainHideIndexClickListener(this));
        }else{
            topLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    public long lastBackPressTime =0;
    @Override
    public boolean onBackPressedSupport() {
        // Read with a default of true. When the value is true, back presses are swallowed with no
        // action.
        boolean showIndex = (boolean) PrefsUtils.get(getActivity(), AppConstants.AGREEMENT_ACCEPTED_KEY, true);
        if(!showIndex) {
            //如果没有隐藏后退事件，监听back退出
            if(System.currentTimeMillis() - lastBackPressTime > 2000){
                ToastUtil.showToast(_mActivity, "再按一次退出程序");
                lastBackPressTime =System.currentTimeMillis();
            }else{
                pop();
                System.exit(0);
            }
        }
        // Always true, so the back event never passes on to the host activity.
        return true;
    }

    // accessors for the listeners
    public static SupportActivity getHostActivity(MainFragment f) { return f._mActivity; }
    public static SupportFragment[] getFragments(MainFragment f) { return f.fragments; }

    /** after a login: shows MyFragment on the 我的 tab */
    public void refreshLoginState() {
        selectMyTab();
    }
}
