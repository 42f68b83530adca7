/*
 * Runnable that taps the tab view at the given child index of the bar's tab layout, running
 * whatever click handling that view has.
 */
package bottombar;

import com.jin.rainbow.ui.bottombar.BottomBar;

public class TabClickTask implements Runnable {
	public final BottomBar bottomBar;
	public final int position;

	public TabClickTask(BottomBar bottomBar, int position) {
		this.bottomBar = bottomBar;
		this.position = position;
	}

	@Override
	public void run() {
		BottomBar.getTabLayout(bottomBar).getChildAt(position).performClick();
	}
}
