/*
 * Fades the video course detail content as the app bar collapses, setting its alpha to 1 minus the
 * offset's share of the scroll range.
 */
package app.listeners;

import android.support.design.widget.AppBarLayout;

import com.telrizo.starlove.fragment.VideoCourseDetailFragment;

public class VideoCourseDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final VideoCourseDetailFragment f;

    public VideoCourseDetailOffsetListener(VideoCourseDetailFragment f){
        this.f = f;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: a range of 400 with an offset of -100 gives 0.75, and -400 gives 0.
        float alphaVal = 1 - Math.abs(verticalOffset) / (float) VideoCourseDetailFragment.getScrollRange(f);
        VideoCourseDetailFragment.getContentLayout(f).setAlpha(alphaVal);
    }
}
