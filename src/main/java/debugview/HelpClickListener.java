/*
 * Shows the stack help string as a long toast on each click, taking the context from the held
 * container through its static getContext accessor.
 */
package debugview;

import android.view.View;
import android.widget.Toast;

import me.yokeyword.fragmentation.R;
import me.yokeyword.fragmentation.debug.DebugHierarchyViewContainer;

public class HelpClickListener implements View.OnClickListener {
    public final DebugHierarchyViewContainer container;

    public HelpClickListener(DebugHierarchyViewContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(
                DebugHierarchyViewContainer.getContext(container),
                R.string.fragmentation_stack_help,
                Toast.LENGTH_LONG).show();
    }
}
