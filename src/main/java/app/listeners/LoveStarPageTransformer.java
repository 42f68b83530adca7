/*
 * Page transformer for the star-info ViewPager that shrinks pages vertically and fades them as
 * they move away from the centre, reaching 0.8 scale and 0.5 alpha one full page away.
 */
package app.listeners;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telrizo.starlove.fragment.LoveStarInfoFragment;

public class LoveStarPageTransformer implements ViewPager.PageTransformer {
 public final LoveStarInfoFragment fragment;

    public LoveStarPageTransformer(LoveStarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Left-side pages are clamped at -1: at -0.5, scaleY is 1 + 0.2 × -0.5 = 0.9 and alpha is
        // 1 + 0.5 × -0.5 = 0.75.
        if (position < 0) {
            page.setScaleY(1 + 0.2f * Math.max(position, -1));
            page.setAlpha(1 + 0.5f * Math.max(position, -1));
        } else if (position < 1.0f) {
            page.setAlpha(1.0f - 0.5f * position);
            page.setScaleY(1 - 0.2f * position);
        } else {
            page.setAlpha(0.5f);
            page.setScaleY(0.8f);
        }
    }
}
