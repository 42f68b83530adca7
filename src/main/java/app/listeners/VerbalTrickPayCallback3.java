/*
 * Dialog listener for the verbal trick screen. Confirm opens the open-member screen. Cancel starts
 * a payment screen for the fragment's member info and waits for its result.
 */
package app.listeners;

import app.ui.dialog.InputDialog;
import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.fragment.PayFragment;
import com.telrizo.starlove.fragment.VerbalTrickFragment;

public class VerbalTrickPayCallback3 implements InputDialog.OnInputListener {
    public final VerbalTrickFragment fragment;

    public VerbalTrickPayCallback3(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String input) {
        VerbalTrickFragment.getRootActivity(fragment).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {
        // The price becomes a String by concatenation; 3 is passed as the last argument and 300 is
        // the request code for the result.
        fragment.startForResult(PayFragment.newInstance(VerbalTrickFragment.getMemberInfo(fragment).id,
                VerbalTrickFragment.getMemberInfo(fragment).price + "",VerbalTrickFragment.getMemberInfo(fragment).title,3),300);
    }
}
