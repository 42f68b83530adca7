/*
 * Toggles one row of a debug hierarchy list between expanded and collapsed, keeping the state as a
 * Boolean tag under R.id.isexpand. On the first click no tag exists yet, so the row is marked
 * expanded and its items are shown. Later clicks flip the tag and call the container's static
 * expand or collapse at the stored position; collapsing also resets the icon to the right arrow.
 */
package debugview;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import me.yokeyword.fragmentation.R;
import me.yokeyword.fragmentation.debug.DebugHierarchyViewContainer;

public class ExpandClickListener implements View.OnClickListener {
    public final DebugHierarchyViewContainer container;
    public final TextView view;
    public final int position;
    public final List items;

    public ExpandClickListener(DebugHierarchyViewContainer container, TextView view, int position, List items) {
        this.container = container;
        this.view = view;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag(R.id.isexpand) != null) {
            boolean isExpand = (boolean) v.getTag(R.id.isexpand);
            if (isExpand) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fragmentation_ic_right, 0, 0, 0);
                DebugHierarchyViewContainer.collapse(container, position);
            } else {
                DebugHierarchyViewContainer.expand(container, items, position, view);
            }
            v.setTag(R.id.isexpand, !isExpand);
        } else {
            view.setTag(R.id.isexpand, true);
            DebugHierarchyViewContainer.expand(container, items, position, view);
        }
    }
}
