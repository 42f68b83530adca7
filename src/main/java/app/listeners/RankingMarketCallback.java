/*
 * Answers the rate-app dialog on the ranking screen. Confirming builds a market details link from
 * the app's package name and tries to open it in a new task; cancelling does nothing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telrizo.starlove.fragment.VerbalTrickRankingList;

import app.ui.dialog.InputDialog;
import app.util.PrefsUtils;
import config.AppConstants;

public class RankingMarketCallback implements InputDialog.OnInputListener{
    private final VerbalTrickRankingList fragment;

    public RankingMarketCallback(VerbalTrickRankingList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(String s) {
        Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有应用市场：仍记为已评价，开启搜索
        }

        // The rated flag is stored even when no activity could handle the link and the exception
        // was caught.
        PrefsUtils.put(fragment.getActivity(), AppConstants.KEY_MARKET_RATED, true);
    }
}
