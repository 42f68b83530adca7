/*
 * Answers any page click in the verbal-trick list by showing the membership dialog, whatever
 * clickId is.
 */
package app.listeners;

import com.telrizo.starlove.adapter.VerbalTrickListAdapter;
import com.telrizo.starlove.fragment.VerbalTrickListFragment;

public class VerbalTrickListItemClickListener implements VerbalTrickListAdapter.PageClickListener {
    public final VerbalTrickListFragment verbalTrickListFragment;

    public VerbalTrickListItemClickListener(VerbalTrickListFragment verbalTrickListFragment) {
        this.verbalTrickListFragment = verbalTrickListFragment;
    }

    @Override
    public void onPageClick(int clickId) {
        // An existing dialog is shown as it is, keeping whatever text it last had; otherwise a new
        // one is opened with the membership text.
        if (VerbalTrickListFragment.getDialog(this.verbalTrickListFragment) != null) {
            VerbalTrickListFragment.getDialog(this.verbalTrickListFragment).show();
        } else {
            VerbalTrickListFragment.openSearchDialog(this.verbalTrickListFragment, "开通会员即可使用");
        }
    }
}
