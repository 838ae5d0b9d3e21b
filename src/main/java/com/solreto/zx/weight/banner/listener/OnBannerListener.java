/*
 * Callback contract for banner page taps, carrying the page's data item and position.
 */
package com.solreto.zx.weight.banner.listener;

/**
 * Told when a banner page is tapped: the page's data item and its real position.
 */
public interface OnBannerListener {
    void OnBannerClick(Object data, int position);
}
