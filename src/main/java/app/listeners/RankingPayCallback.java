/*
 * Answers the membership dialog on the ranking screen. Cancelling opens the open-member screen.
 * Confirming starts the pay screen for the fragment's member info, passing its id, its price as
 * text, its title and type 3, and expects a result under request code 300.
 */
package app.listeners;

import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.fragment.PayFragment;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;

import app.ui.dialog.InputDialog;

public class RankingPayCallback implements InputDialog.OnInputListener{
    private final VerbalTrickRankingList fragment;

    public RankingPayCallback(VerbalTrickRankingList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        VerbalTrickRankingList.getHostActivity(fragment).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onConfirm(String s) {
        fragment.startForResult(PayFragment.newInstance(VerbalTrickRankingList.getMemberInfo(fragment).id,
                "" + VerbalTrickRankingList.getMemberInfo(fragment).price, VerbalTrickRankingList.getMemberInfo(fragment).title, 3), 300);
    }
}
