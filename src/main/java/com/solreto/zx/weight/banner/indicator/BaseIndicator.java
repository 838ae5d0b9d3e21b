/*
 * Gives the indicators their shared state: the config the banner writes into, and the page count
 * and selection the banner pushes through the Indicator callbacks. Subclasses draw from config in
 * onDraw and report their height; this class computes the width in contentWidth.
 */
package com.solreto.zx.weight.banner.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawing view behind the banner indicators: keeps the config and the current page, redraws on
 * every change. Default sizes: 5dp dots 5dp apart, the selected one 7dp wide.
 */
public abstract class BaseIndicator extends View implements Indicator {

    public IndicatorConfig config = new IndicatorConfig();
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float offset;

    public BaseIndicator(Context context) {
        this(context, null);
    }

    public BaseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts the dp defaults to px here; setIndicator on the banner may overwrite them
        // later, and the margin is truncated to whole pixels.
        float density = context.getResources().getDisplayMetrics().density;
        config.indicatorSpace = 5 * density;
        config.normalWidth = 5 * density;
        config.selectedWidth = 7 * density;
        config.radius = 2.5f * density;
        config.height = 5 * density;
        config.marginBottom = (int) (5 * density);
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        config.indicatorSize = count;
        config.currentPosition = currentPosition;
        // The count changes the width, so this needs a new layout pass and not just a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        config.currentPosition = position;
        // The selection leaves the size unchanged, so a redraw is enough.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        offset = positionOffset;
        invalidate();
    }

    /** Width of all items: the selected one at selectedWidth, the others at normalWidth. */
    public int contentWidth() {
        int count = config.indicatorSize;
        if (count <= 1) {
            return 0;
        }
        // With 3 pages, selected width 14, normal width 10 and space 10 px, the width is 14 + 2 ×
        // (10 + 10) = 54 px.
        return (int) (config.selectedWidth + (count - 1) * (config.normalWidth + config.indicatorSpace));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size unless the parent's spec limits it.
        setMeasuredDimension(resolveSize(contentWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) contentHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    public abstract float contentHeight();
}
