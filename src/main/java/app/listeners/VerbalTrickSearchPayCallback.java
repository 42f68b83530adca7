/*
 * Answers the pay dialog of the verbal-trick search fragment. Cancel opens the member page, and
 * confirm starts PayFragment for a result with request code 300.
 */
package app.listeners;

import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.fragment.PayFragment;
import com.telrizo.starlove.fragment.VerbalTrickSearchFragment;

import app.ui.dialog.InputDialog;

public class VerbalTrickSearchPayCallback implements InputDialog.OnInputListener {

    public final VerbalTrickSearchFragment f;

    public VerbalTrickSearchPayCallback(VerbalTrickSearchFragment f){
        this.f = f;
    }

    @Override
    public void onCancel() {
        VerbalTrickSearchFragment.getLauncher(f).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onConfirm(String inputText) {
        // Needs a member bean stored already, as VerbalTrickSearchMemberCallback does. The price
        // becomes a string by concatenation with an empty string.
        f.startForResult(PayFragment.newInstance(VerbalTrickSearchFragment.getMemberBean(f).id, "" + VerbalTrickSearchFragment.getMemberBean(f).price, VerbalTrickSearchFragment.getMemberBean(f).title, 3), 300);
    }
}
