/*
 * Only onMeasure differs from GridView. It replaces the height spec so the grid reports the full
 * height of its content to the scrolling parent.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for photo grids inside scrolling screens: it does not scroll itself but measures tall
 * enough to show every row.
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec holds makes GridView measure all of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged; only the height is opened up.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
