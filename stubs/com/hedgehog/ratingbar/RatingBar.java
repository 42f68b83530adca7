// Stand-in for hedgehog RatingBar: a row of five stars, the first `star` of them filled.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            addView(star);
        }
        setStar(0);
    }

    public void setStar(float starCount) {
        // This stub rounds to whole stars, so 3.5 fills four, while the library's bar can draw a
        // half star instead.
        int filled = Math.round(starCount);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < filled ? Color.parseColor("#FFB400") : Color.LTGRAY);
        }
    }
}
