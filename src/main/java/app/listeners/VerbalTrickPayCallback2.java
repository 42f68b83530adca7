/*
 * Handles the two buttons of the membership dialog on the verbal-trick list: confirm opens
 * OpenMemberFragment, cancel opens PayFragment for the stored memberInfo.
 */
package app.listeners;

import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.fragment.PayFragment;
import com.telrizo.starlove.fragment.VerbalTrickListFragment;

import app.ui.dialog.InputDialog;

public class VerbalTrickPayCallback2 implements InputDialog.OnInputListener {
    public final VerbalTrickListFragment fragment;

    public VerbalTrickPayCallback2(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String input) {
        // The typed input is ignored.
        VerbalTrickListFragment.getContextActivity(fragment).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {
        // memberInfo must already be set by VerbalTrickMemberCallback; the price is turned into a
        // string, and 300 is the request code the result comes back with.
        fragment.startForResult(PayFragment.newInstance(fragment.memberInfo.id, "" + fragment.memberInfo.price, fragment.memberInfo.title, 3), 300);
    }
}
