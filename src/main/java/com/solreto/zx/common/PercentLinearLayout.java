/*
 * Adds no behaviour of its own: every constructor passes straight to LinearLayout, so it measures
 * and lays out exactly as a LinearLayout. The three-argument form lets a default style attribute
 * apply.
 */
package com.solreto.zx.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row/column container of the forms (user centre, publish meet, register ...): a LinearLayout
 * the screens find by id and cast.
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
