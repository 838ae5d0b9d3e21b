/*
 * A ViewPager that cannot be swiped unless setScanScroll(true) is called. While scanScrollEnabled
 * is false, both touch methods return false without calling the base class, so the pager neither
 * intercepts nor drags, while setCurrentItem can still change pages in code.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class IndexViewPager extends ViewPager {
    public IndexViewPager(Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False by default, so a new pager does not respond to swipes.
     */
    public boolean scanScrollEnabled =false; // 是否可以滑动
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scanScrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Not intercepting lets the touch go on to the page's children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scanScrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning false for the down event means the pager gets no later events of that gesture.
        return false;
    }

    public void setScanScroll(boolean value) {
        this.scanScrollEnabled = value;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
