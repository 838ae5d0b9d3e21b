/*
 * Draws dots from the shared config, left to right from the left padding; a dot's width is its
 * diameter.
 */
package com.solreto.zx.weight.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Banner indicator drawn as a row of dots; the selected dot is selectedWidth across, the others
 * normalWidth, in their own colours. Nothing is drawn for a single page.
 */
public class CircleIndicator extends BaseIndicator {

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float contentHeight() {
        // Uses the largest diameter, so no dot is cut off.
        return Math.max(config.normalWidth, config.selectedWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.indicatorSize;
        if (count <= 1) {
            return;
        }
        float maxRadius = Math.max(config.normalWidth, config.selectedWidth) / 2f;
        // All dots share one centre line at the largest radius, so a smaller dot sits centred
        // beside a larger one.
        float cy = getPaddingTop() + maxRadius;
        float left = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.currentPosition;
            float w = selected ? config.selectedWidth : config.normalWidth;
            mPaint.setColor(selected ? config.selectedColor : config.normalColor);
            canvas.drawCircle(left + w / 2f, cy, w / 2f, mPaint);
            // With normal width 5, selected width 7, space 5 and the first dot selected, the
            // centres sit 3.5 and 14.5 px from the left padding.
            left += w + config.indicatorSpace;
        }
    }
}
