/*
 * On a click, writes false under AppConstants.SHOW_AVATAR_TIP in preferences for the fragment's
 * activity, then calls hideTip on the fragment to hide the avatar tip shown there.
 */
package app.listeners;

import android.view.View;

import config.AppConstants;
import app.util.PrefsUtils;

import com.telrizo.starlove.fragment.CoupleAvatarFragment;

public class CoupleAvatarClickListener implements View.OnClickListener {

    public final CoupleAvatarFragment fragment;

    public CoupleAvatarClickListener(CoupleAvatarFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        PrefsUtils.put(fragment.getActivity(), AppConstants.SHOW_AVATAR_TIP, false);
        fragment.hideTip();
    }
}
