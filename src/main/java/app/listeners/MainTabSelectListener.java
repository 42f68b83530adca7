/*
 * Switches the main fragment's visible child when a bottom-bar tab is selected, using the tab
 * index as an index into the fragments array. Unselect and reselect are only logged.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import com.telrizo.starlove.fragment.MainFragment;
import com.jin.rainbow.ui.bottombar.BottomBar;

import config.AppConstants;
import app.util.PrefsUtils;

public class MainTabSelectListener implements BottomBar.OnTabSelectedListener {

    public final MainFragment f;

    public MainTabSelectListener(MainFragment f){
        this.f = f;
    }

    @Override
    public void onTabSelected(int index1, int index2) {
        // Without a stored token, tab 4 shows the page after it
        if(index1 == 4){
            // A missing token reads as the empty default. Example: tab 4 shows fragments[5]
            // without a token and fragments[4] with one, so the array needs an entry at index 5.
            String token = (String) PrefsUtils.get(MainFragment.getHostActivity(f), AppConstants.KEY_TOKEN, "");
            if (TextUtils.isEmpty(token)){
                f.getSupportDelegate().showHideFragment(MainFragment.getFragments(f)[index1 + 1]);
            }else {
                f.getSupportDelegate().showHideFragment(MainFragment.getFragments(f)[index1]);
            }
        }else {
            f.getSupportDelegate().showHideFragment(MainFragment.getFragments(f)[index1]);
        }

    }

    @Override
    public void onTabUnselected(int index2) {
        Log.e("position2-->",index2+"");
    }

    @Override
    public void onTabReselected(int index1) {
        Log.e("position1-->",index1+"");
    }
}
