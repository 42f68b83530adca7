/*
 * Click listener bound to the practice fragment; onClick does nothing with the view or the
 * fragment.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.PracticeFragment;

public class PracticeClickListener implements View.OnClickListener {
    public final PracticeFragment practiceFragment;

    public PracticeClickListener(PracticeFragment practiceFragment) {
        this.practiceFragment = practiceFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
