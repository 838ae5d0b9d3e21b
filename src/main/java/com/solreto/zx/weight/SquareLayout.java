/*
 * A RelativeLayout that forces itself square, using its width as the side length.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置组件宽高相等
        int widthMode = MeasureSpec.EXACTLY;
        /* 1、先设置成默认大小，并获取该大小 */
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // 获取宽
        final int w = getMeasuredWidth();
        getMeasuredHeight();
        // 以宽为边长
        int bestSize = w;
        // Both specs become EXACTLY the width, so the height spec is ignored: a 300 px wide slot
        // gives a 300 by 300 layout, and children are measured against that square.
        int bestMeasureSpec = MeasureSpec.makeMeasureSpec(bestSize, widthMode);
        // 2、重新设置宽高
        super.onMeasure(bestMeasureSpec, bestMeasureSpec);
    }

}
