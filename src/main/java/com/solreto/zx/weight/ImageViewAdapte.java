/*
 * An AppCompatImageView subclass with no behaviour of its own: all three constructors and
 * setImageResource pass straight to the base class.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewAdapte extends AppCompatImageView {
    public ImageViewAdapte(Context context) {
        super(context);
    }
    public ImageViewAdapte(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public ImageViewAdapte(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }
}
