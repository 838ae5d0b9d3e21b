/*
 * Draws a row or column of page dots for a ViewPager and keeps the selected dot in step with the
 * pager. The constructor reads sizes, drawables and layout from XML attributes. setViewPager
 * registers this view as the pager's page-change listener and builds the dots through createDots,
 * which then calls select for the current item. On each page selection the dots are rebuilt if the
 * adapter's count no longer matches the child count, select updates every Dot, and the optional
 * listener is told. setViewPager must come before createDots or any page event, since both read
 * viewPager.
 */
package com.solreto.zx.weight.circleIndicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.R;

/**
 * One dot per page of a ViewPager, the current page's dot selected. ci_width/ci_height size the
 * dots, ci_margin spaces them, ci_drawable/ci_drawable_unselected paint them (plain white dots,
 * the unselected ones half transparent, when not set), ci_orientation and ci_gravity place them.
 * An OnPageSelectedListener set with setOnPageSelected hears every page change.
 */
public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    /**
     * Optional; while null, page changes only show on the dots.
     */
    public OnPageSelectedListener onPageSelectedListener;
    public ViewPager viewPager;
    public int dotWidth;
    public int dotHeight;
    public int dotMargin;
    /**
     * Resource ids, where 0 means none; unselectedResId falls back to selectedResId, which
     * Dot.setChosen then dims instead of swapping.
     */
    public int selectedResId;
    public int unselectedResId;
    /**
     * Position last passed to select; -1 until a dot is chosen, and reset to -1 whenever a new
     * pager is attached.
     */
    public int lastPosition = -1;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Default for size and margin is 5dp rounded to pixels: density 2.0 gives 10.5, truncated
        // to 10 px, and density 1.5 gives 8 px.
        int def = (int) (5 * density + 0.5f);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        dotWidth = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, def);
        dotHeight = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, def);
        dotMargin = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, def);
        selectedResId = a.getResourceId(R.styleable.CircleIndicator_ci_drawable, 0);
        // With this default, a single ci_drawable paints both states.
        unselectedResId = a.getResourceId(R.styleable.CircleIndicator_ci_drawable_unselected, selectedResId);
        int orientation = a.getInt(R.styleable.CircleIndicator_ci_orientation, HORIZONTAL);
        int gravity = a.getInt(R.styleable.CircleIndicator_ci_gravity, Gravity.CENTER);
        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        a.recycle();
        // Any value other than VERTICAL is mapped to HORIZONTAL.
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(gravity);
    }

    public void setViewPager(ViewPager pager) {
        // Detach from the previous pager first, so it no longer drives these dots after a switch.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        // Reset so the old pager's position is not kept for the new one before createDots selects.
        lastPosition = -1;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            createDots();
        }
    }

    public void setOnPageSelected(OnPageSelectedListener listener) {
        onPageSelectedListener = listener;
    }

    /** Rebuilds one dot per page of the pager's adapter and selects the current page's dot. */
    public void createDots() {
        // Dots are rebuilt from scratch, so a repeated call never leaves extra dots from an older
        // page count.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // No adapter gives zero dots instead of failing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Dot dot = new Dot(getContext());
            LayoutParams lp = new LayoutParams(dotWidth, dotHeight);
            // The margin goes on both sides along the layout axis, so neighbouring dots end up 2 ×
            // dotMargin apart: a 10 px margin gives 20 px gaps.
            if (getOrientation() == HORIZONTAL) {
                lp.leftMargin = dotMargin;
                lp.rightMargin = dotMargin;
            } else {
                lp.topMargin = dotMargin;
                lp.bottomMargin = dotMargin;
            }
            addView(dot, lp);
        }
        // Selection runs after all dots exist, so the loop in select reaches each one.
        select(viewPager.getCurrentItem());
    }

    public void select(int position) {
        // A position outside 0..childCount-1 leaves every dot unselected.
        for (int i = 0; i < getChildCount(); i++) {
            ((Dot) getChildAt(i)).setChosen(i == position);
        }
        lastPosition = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The adapter's count can change after the dots were built; comparing counts here rebuilds
        // them on the next page change.
        if (viewPager.getAdapter() != null && getChildCount() != viewPager.getAdapter().getCount()) {
            createDots();
        }
        select(position);
        if (onPageSelectedListener != null) {
            onPageSelectedListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** A dot: the ci drawable when given, otherwise a filled circle. */
    public class Dot extends View {
        public boolean chosen;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Dot(Context context) {
            super(context);
        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
            int res = chosen ? selectedResId : unselectedResId;
            Drawable d = res != 0 ? ContextCompat.getDrawable(getContext(), res) : null;
            setBackground(d);
            // Dims only when the unselected state is drawn with the selected drawable (the
            // fallback case), so one drawable serves both states; a distinct unselected drawable
            // keeps full opacity.
            if (d != null && res == selectedResId && !chosen) {
                setAlpha(0.5f);
            } else {
                setAlpha(1f);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // When a drawable is set as background, it is the whole dot, so no circle is drawn
            // over it.
            if (getBackground() != null) {
                return;
            }
            paint.setColor(chosen ? Color.WHITE : Color.argb(128, 255, 255, 255));
            // Taking the radius from the shorter side keeps the circle inside a non-square dot; a
            // 10×6 px dot gives radius 3.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        }
    }
}
