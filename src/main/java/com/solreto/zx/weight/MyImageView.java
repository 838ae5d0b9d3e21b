/*
 * An AppCompatImageView that carries an int index, set by setIndex and read by getIndex; drawing
 * and measuring stay with the base class.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView{
    /**
     * Stays 0 until setIndex is called.
     */
    public int index;

    public MyImageView(Context context) {
        // Passes null attrs, so no XML attributes are applied.
        this(context, null);
    }
    public MyImageView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
    }
    public void setIndex(int index){
        this.index=index;
    }
    public int getIndex(){
        return index;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
