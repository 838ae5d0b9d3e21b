/*
 * A plain mutable holder: BaseIndicator fills it with defaults, Banner overwrites it from XML and
 * setters, and the drawing reads it on every frame.
 */
package com.solreto.zx.weight.banner.indicator;

import android.graphics.Color;

/**
 * Settings shared by the banner indicators (sizes in px). Gravity: 0 left, 1 centre, 2 right.
 */
public class IndicatorConfig {
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

    /**
     * The number of real pages, set by onPageChanged; currentPosition is the selected real index.
     */
    public int indicatorSize;
    public int currentPosition;
    public int gravity = CENTER;
    public float indicatorSpace;
    public float normalWidth;
    public float selectedWidth;
    /**
     * An ARGB colour int: white with partial alpha.
     */
    public int normalColor = 0x88ffffff;
    public int selectedColor = Color.WHITE;
    public float radius;
    public float height;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    /** false: the banner does not add the indicator view to itself. */
    public boolean attachToBanner = true;
}
