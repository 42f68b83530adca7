/*
 * Routes the two buttons of an input dialog on the verbal-trick home page to membership screens.
 */
package app.listeners;

import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.fragment.PayFragment;
import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;

import app.ui.dialog.InputDialog;

public class VerbalTrickPayCallback implements InputDialog.OnInputListener {
    public final VerbalTrickHomeFragment verbalTrickHomeFragment;

    public VerbalTrickPayCallback(VerbalTrickHomeFragment verbalTrickHomeFragment) {
        this.verbalTrickHomeFragment = verbalTrickHomeFragment;
    }

    @Override
    public void onConfirm(String transData) {
        VerbalTrickHomeFragment.getContextActivity(this.verbalTrickHomeFragment).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {
        this.verbalTrickHomeFragment.startForResult(PayFragment.newInstance(VerbalTrickHomeFragment.getMemberInfo(this.verbalTrickHomeFragment).id, "" + VerbalTrickHomeFragment.getMemberInfo(this.verbalTrickHomeFragment).price, VerbalTrickHomeFragment.getMemberInfo(this.verbalTrickHomeFragment).title, 3), 300);
    }
}
