/*
 * Gives the calls Banner makes on an indicator; every position it passes is a real data index and
 * not a pager position.
 */
package com.solreto.zx.weight.banner.indicator;

import android.view.View;

/**
 * What a Banner needs of its indicator: the view to place, its settings, and the page changes.
 */
public interface Indicator {

    View getIndicatorView();

    IndicatorConfig getIndicatorConfig();

    /**
     * Sent on adapter or data changes with the real page count; the two calls below follow swipes.
     */
    void onPageChanged(int count, int currentPosition);

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
