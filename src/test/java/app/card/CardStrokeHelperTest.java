/*
 * Checks that CardStrokeHelper adds the stroke width to the card's base content padding without
 * stacking it. With a base of 5, setting width 3 twice gives 8, not 11. Setting width 1 afterwards
 * gives 6, counted from the base of 5 rather than from the previous 8.
 */
package app.card;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.design.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardStrokeHelperTest {

    @Test
    public void strokeWidthSetAgainKeepsContentPadding() {
        MaterialCardView card = new MaterialCardView(RuntimeEnvironment.getApplication(), null);
        card.setContentPadding(5, 5, 5, 5);
        CardStrokeHelper helper = new CardStrokeHelper(card);
        helper.setStrokeWidth(3);
        helper.setStrokeWidth(3);
        assertEquals(8, card.getContentPaddingLeft());
        helper.setStrokeWidth(1);
        assertEquals(6, card.getContentPaddingBottom());
    }
}
