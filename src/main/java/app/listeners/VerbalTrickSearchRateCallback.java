/*
 * On confirm, tries to open the app's own store page through a market URI built from the package
 * name, then records KEY_HAS_RATED as true. Cancel does nothing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telrizo.starlove.fragment.VerbalTrickSearchFragment;

import config.AppConstants;
import app.ui.dialog.InputDialog;
import app.util.PrefsUtils;

public class VerbalTrickSearchRateCallback implements InputDialog.OnInputListener {

    public final VerbalTrickSearchFragment f;

    public VerbalTrickSearchRateCallback(VerbalTrickSearchFragment f){
        this.f = f;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(String inputText) {
        Uri uri = Uri.parse("market://details?id=" + f.getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when no installed app handles the market
        // scheme.
        try {
            f.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有应用市场：仍记为已评价，开启搜索
        }
        PrefsUtils.put(f.getActivity(), AppConstants.KEY_HAS_RATED, true);
    }
}
