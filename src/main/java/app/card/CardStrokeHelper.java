/*
 * Draws a card's border as a foreground GradientDrawable and widens the card's content padding by
 * the border width so content sits inside it. The attribute loader and the setters store width or
 * color and then rebuild the foreground. Width changes also shift the padding, but only by the
 * difference from the width already applied, which paddingStrokeWidth records between calls.
 */
package app.card;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.RestrictTo;
import android.support.design.R;
import android.support.design.card.MaterialCardView;

/**
 * 边框辅助工具类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CardStrokeHelper {

    /**
     * 边框色为此值时不绘制边框
     */
    public static final int DEFAULT_STROKE_COLOR = Color.WHITE;

    /**
     * Card whose foreground and content padding this helper rewrites; it is set once at
     * construction.
     */
    public final MaterialCardView cardView;

    /**
     * 边框宽
     */
    public int strokeWidth;

    /**
     * 边框色
     */
    public int strokeColor;

    /**
     * 已计入内容padding的边框宽
     */
    private int paddingStrokeWidth;

    public CardStrokeHelper(MaterialCardView materialCardView) {
        this.cardView = materialCardView;
    }

    /**
     * 更改内容的padding值，以便卡的内容不与边和圆角重叠
     */
    private void updateContentPadding() {
        // Applies only the change since the last call so repeated calls don't stack: width 0 to 4
        // adds 4 on each side, 4 to 6 adds 2, and 6 to 2 removes 4.
        int addedWidth = strokeWidth - paddingStrokeWidth;
        paddingStrokeWidth = strokeWidth;
        int paddingLeft = addedWidth + cardView.getContentPaddingLeft();
        int paddingTop = addedWidth + cardView.getContentPaddingTop();
        int paddingRight = addedWidth + cardView.getContentPaddingRight();
        int paddingBottom = addedWidth + cardView.getContentPaddingBottom();
        cardView.setContentPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Update the foreground drawable of {@link CardView} based on stroke color and width.
     */
    private Drawable createForeground() {
        GradientDrawable fgDrawable = new GradientDrawable();
        // The radius is read at this moment, so a later radius change needs updateForeground again
        // to keep the border corners matching.
        fgDrawable.setCornerRadius(cardView.getRadius());

        // With white as the color no stroke is set, so the foreground has no border.
        if (strokeColor != DEFAULT_STROKE_COLOR) {
            fgDrawable.setStroke(strokeWidth, strokeColor);
        }
        return fgDrawable;
    }

    public void loadAttributes(TypedArray a) {
        strokeColor = a.getColor(R.styleable.MaterialCardView_strokeColor, DEFAULT_STROKE_COLOR);
        strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialCardView_strokeWidth, 0);
        updateForeground();
        updateContentPadding();
    }

    public void setStrokeWidth(@Dimension int width) {
        strokeWidth = width;
        updateForeground();
        updateContentPadding();
    }

    public void updateForeground() {
        cardView.setForeground(createForeground());
    }

    @Dimension
    public int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * A color change leaves padding alone, since only the width affects it.
     */
    public void setStrokeColor(@ColorInt int color) {
        strokeColor = color;
        updateForeground();
    }

    @ColorInt
    public int getStrokeColor() {
        return strokeColor;
    }

}
