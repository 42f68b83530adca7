/*
 * Click listener that brings the main activity forward. It wraps a single-top intent in a
 * PendingIntent and sends it, and if the PendingIntent has been cancelled it starts the same
 * intent directly from the fragment.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.telrizo.starlove.MainFiveActivity;
import com.telrizo.starlove.fragment.IndexStarLoveFragment;

public class ShortcutClickListener implements View.OnClickListener {

    public final IndexStarLoveFragment fragment;

    public ShortcutClickListener(IndexStarLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent(fragment.getActivity(), MainFiveActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses the activity when it is already on top instead of
        // creating another one.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent resultPendingIntent = PendingIntent
                .getActivity(fragment.getActivity(), 0, resultIntent, 0);
        try {
            resultPendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            fragment.startActivity(resultIntent);
        }
    }
}
