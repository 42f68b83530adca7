// Stand-in for Fragmentation's debug.DebugHierarchyViewContainer: a scrolling list of the fragment
// stack, whose rows (debugview.DebugNode) expand into their child fragments on a click.
package me.yokeyword.fragmentation.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import debugview.DebugNode;
import debugview.ExpandClickListener;
import me.yokeyword.fragmentation.R;

public class DebugHierarchyViewContainer extends ScrollView {
    private final LinearLayout mLinearLayout;

    public DebugHierarchyViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mLinearLayout);
    }

    public static Context getContext(DebugHierarchyViewContainer container) {
        return container.getContext();
    }

    /** Collapses: removes the rows deeper than hierarchy. */
    public static void collapse(DebugHierarchyViewContainer container, int hierarchy) {
        LinearLayout rows = container.mLinearLayout;
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            Object depth = rows.getChildAt(i).getTag();
            if (depth != null && (int) depth > hierarchy) {
                rows.removeViewAt(i);
            }
        }
    }

    /** Expands: adds the child rows of the clicked row below it, indented one level deeper. */
    public static void expand(DebugHierarchyViewContainer container, List items, int hierarchy, TextView clickedView) {
        LinearLayout rows = container.mLinearLayout;
        int index = rows.indexOfChild(clickedView);
        int padding = (int) (16 * container.getResources().getDisplayMetrics().density);
        for (Object item : items) {
            DebugNode node = (DebugNode) item;
            TextView row = new TextView(container.getContext());
            row.setText(node.text);
            row.setPadding(padding * (hierarchy + 1), padding / 2, padding, padding / 2);
            row.setTag(hierarchy + 1);
            if (node.children != null && !node.children.isEmpty()) {
                row.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fragmentation_ic_right, 0, 0, 0);
                row.setOnClickListener(new ExpandClickListener(container, row, hierarchy + 1, node.children));
            }
            rows.addView(row, ++index);
        }
    }
}
