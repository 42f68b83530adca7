/*
 * Defers a BottomBar visibility toggle to just before the next draw, after layout has run. The
 * listener removes itself first so it fires once, then passes on its stored visible and animate
 * flags.
 */
package bottombar;

import android.view.ViewTreeObserver;

import com.jin.rainbow.ui.bottombar.BottomBar;

public class PreDrawSelectListener implements ViewTreeObserver.OnPreDrawListener {

	public final BottomBar bottomBar;
	public final boolean visible;
	public final boolean animate;

	public PreDrawSelectListener(BottomBar bottomBar, boolean visible, boolean animate) {
		this.bottomBar = bottomBar;
		this.visible = visible;
		this.animate = animate;
	}

	@Override
	public boolean onPreDraw() {
		ViewTreeObserver observer = bottomBar.getViewTreeObserver();
		if (observer.isAlive()) {
			observer.removeOnPreDrawListener(this);
		}
		BottomBar.toggle(bottomBar, visible, animate, true);
		// Returning true lets the pending frame draw.
		return true;
	}
}
