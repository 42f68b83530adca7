package bottombar;

import android.view.ViewTreeObserver;

import com.jin.rainbow.ui.bottombar.BottomBar;

public class PreDrawSelectListener implements ViewTreeObserver.OnPreDrawListener {

	public final BottomBar bottomBar;
	public final boolean animate;
	public final boolean force;

	public PreDrawSelectListener(BottomBar bottomBar, boolean animate, boolean force) {
		this.bottomBar = bottomBar;
		this.animate = animate;
		this.force = force;
	}

	@Override
	public boolean onPreDraw() {
		ViewTreeObserver observer = bottomBar.getViewTreeObserver();
		if (observer.isAlive()) {
			observer.removeOnPreDrawListener(this);
		}
		BottomBar.toggle(bottomBar, animate, force, true);
		return true;
	}
}
