/*
 * Turns a tab click into BottomBar callbacks. Without a listener the click does nothing and
 * selection stays as it was. Clicking the current tab reports a reselect. Any other tab is
 * reported as selected, highlighted in place of the old tab, and becomes the current position.
 */
package bottombar;

import android.view.View;

import com.jin.rainbow.ui.bottombar.BottomBar;

public class TabClickListener implements View.OnClickListener {

	public final BottomBar bottomBar;
	public final BottomBarTab tab;

	public TabClickListener(BottomBar bottomBar, BottomBarTab tab) {
		this.bottomBar = bottomBar;
		this.tab = tab;
	}

	@Override
	public void onClick(View view) {
		if (BottomBar.getListener(bottomBar) == null) {
			return;
		}

		int oldPosition = BottomBar.getCurrentPosition(bottomBar);
		int newPosition = tab.getTabPosition();

		if (oldPosition == newPosition) {
			BottomBar.getListener(bottomBar).onTabReselected(newPosition);
		} else {
			// The current position still names the previous tab here, so it is the second
			// argument, and the unselect callback and deselect reach it; setCurrentPosition has to
			// come last.
			BottomBar.getListener(bottomBar).onTabSelected(newPosition,BottomBar.getCurrentPosition(bottomBar));
			tab.setSelected(true);
			BottomBar.getListener(bottomBar).onTabUnselected(BottomBar.getCurrentPosition(bottomBar));
			BottomBar.getTabs(bottomBar).get(BottomBar.getCurrentPosition(bottomBar)).setSelected(false);
			BottomBar.setCurrentPosition(bottomBar,newPosition);
		}

	}
}
