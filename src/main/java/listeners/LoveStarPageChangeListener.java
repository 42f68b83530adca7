/*
 * Each time a ViewPager page becomes selected, passes its position to
 * LoveStarInfoFragment.requestStarInfo; the scroll callbacks do nothing.
 */
package listeners;

import android.support.v4.view.ViewPager;

import com.telrizo.starlove.fragment.LoveStarInfoFragment;

/**
 * 星座切换：滑到哪个星座就请求它的运势
 */
public class LoveStarPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LoveStarInfoFragment fragment;

    public LoveStarPageChangeListener(LoveStarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager calls this only when the selection changes, so the page shown at start needs
        // its own request.
        LoveStarInfoFragment.requestStarInfo(fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
