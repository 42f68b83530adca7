// Stand-in for design-28's card.MaterialCardView (support 27.0.2, the version served here, has none):
// a CardView that app/card's stroke helper draws on.
package android.support.design.card;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class MaterialCardView extends CardView {

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
