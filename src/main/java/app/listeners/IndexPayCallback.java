/*
 * Answers the membership input dialog on the index screen. Confirming opens the open-member
 * screen. Cancelling starts the pay screen for the fragment's member-list item, passing its id,
 * its price as text, its title and type 3, and expects a result under request code 400.
 */
package app.listeners;

import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.fragment.OpenMemberFragment;
import com.telrizo.starlove.fragment.PayFragment;

import app.ui.dialog.InputDialog;

public class IndexPayCallback implements InputDialog.OnInputListener{
    private final IndexFragment fragment;

    public IndexPayCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String s) {
        IndexFragment.getActivityForOpenMember(fragment).start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {
        fragment.startForResult(PayFragment.newInstance(IndexFragment.getMemberList(fragment).id,
                "" + IndexFragment.getMemberList(fragment).price, IndexFragment.getMemberList(fragment).title, 3), 400);
    }
}
