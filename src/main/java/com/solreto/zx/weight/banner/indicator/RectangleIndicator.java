/*
 * Draws bars from the shared config, left to right from the left padding.
 */
package com.solreto.zx.weight.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Banner indicator drawn as a row of bars height tall with corners of the config's radius; the
 * selected bar is selectedWidth long, the others normalWidth, in their own colours. Nothing is drawn
 * for a single page.
 */
public class RectangleIndicator extends BaseIndicator {

    /**
     * One rect is reused for every bar, so drawing allocates nothing.
     */
    public final RectF rect = new RectF();

    public RectangleIndicator(Context context) {
        this(context, null);
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float contentHeight() {
        // All bars share one height, whatever their widths.
        return config.height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.indicatorSize;
        if (count <= 1) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.currentPosition;
            float w = selected ? config.selectedWidth : config.normalWidth;
            mPaint.setColor(selected ? config.selectedColor : config.normalColor);
            // Every bar is top-aligned at the top padding, and the next starts its width plus
            // indicatorSpace to the right; with selected width 7 and space 5, the next bar starts
            // 12 px on.
            rect.set(left, top, left + w, top + config.height);
            // The radius applies on both axes; the defaults (radius 2.5dp, height 5dp) give fully
            // rounded ends.
            canvas.drawRoundRect(rect, config.radius, config.radius, mPaint);
            left += w + config.indicatorSpace;
        }
    }
}
