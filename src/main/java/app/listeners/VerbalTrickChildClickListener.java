/*
 * Child-view click listener for the verbal trick list. It opens the activation-code screen for a
 * result, or the exhibition screen with argument 1 or 2 for the sign and question-time entries.
 * Other ids are ignored.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.ActivationCodeFragment;
import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.telrizo.starlove.fragment.VerbalTrickFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VerbalTrickChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VerbalTrickFragment fragment;

    public VerbalTrickChildClickListener(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tvActivationCode:
                // Started for a result with request code 100, so the outcome comes back to this
                // fragment. The other entries use a plain start on the host activity.
                fragment.startForResult(ActivationCodeFragment.newInstance(),100);
                break;
            case R.id.llSignMore:
                VerbalTrickFragment.getHostActivity(fragment).start(ExhibitionFragment.newInstance(1));
                break;
            case R.id.llQuestionTimeMore:
                VerbalTrickFragment.getHostActivity(fragment).start(ExhibitionFragment.newInstance(2));
                break;
        }
    }
}
