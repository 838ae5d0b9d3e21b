/*
 * A LinearLayoutManager that, when either dimension is not EXACTLY, measures items one by one
 * through the Recycler. It sizes the RecyclerView to their sum along its orientation plus padding,
 * capped by the spec, so it can wrap its content inside a scrolling parent. measureChild writes
 * each item's size into the shared childSizes array, which cacheChildSize first seeds with
 * fallbackSize along the scroll axis. markInsetsDirty uses reflection on mInsetsDirty before and
 * after each measure so that decoration insets are recomputed, and after the first failure it
 * turns reflection off for all instances. When recyclerView is set and overScrollPolicy is
 * OVER_SCROLL_IF_CONTENT_SCROLLS, the measured size chooses the over-scroll mode.
 */
package com.solreto.zx.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * 测量时计算子项尺寸的LinearLayoutManager
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * 是否可通过反射设置LayoutParams的mInsetsDirty
     */
    public static boolean reflectionEnabled = true;
    /**
     * Looked up once and then shared by every instance.
     */
    public static Field insetsDirtyField;

    public static void markInsetsDirty(RecyclerView.LayoutParams layoutParams) {
        if (!reflectionEnabled) {
            return;
        }
        try {
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            // A dirty flag makes the next calculateItemDecorationsForChild recompute the insets
            // instead of reusing cached ones.
            insetsDirtyField.set(layoutParams, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Because the flag is static, later calls return at once for the rest of the process.
            disableReflection();
        }
    }

    public static int unspecifiedSpec() {
        // Size 0 with mode UNSPECIFIED lets a child take whatever length it wants along the scroll
        // axis.
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public static void disableReflection() {
        reflectionEnabled = false;
    }

    /**
     * Fallback size
     */
    public int fallbackSize;

    /**
     * RecyclerView
     */
    public RecyclerView recyclerView;

    /**
     * overScrollMode
     */
    public int overScrollPolicy;

    /**
     * Skip child measuring
     */
    public boolean skipChildMeasure;

    /**
     * Cache sizes
     */
    public int[] childSizes;

    /**
     * Helper rect
     */
    public Rect decorInsets;


    /**
     * 缓存第一个Item的宽和高
     */
    public final void cacheChildSize(int widthSize, int heightSize, boolean vHint) {
        // Seeds only while both values are 0, that is before the first measure or after
        // setOrientation resets them. For a vertical list with width 1080, this gives {1080,
        // fallbackSize}.
        if (childSizes[0] == 0 && childSizes[1] == 0) {
            if (vHint) {
                childSizes[0] = widthSize;
                childSizes[1] = fallbackSize;
            } else {
                childSizes[0] = fallbackSize;
                childSizes[1] = heightSize;
            }
        }
    }

    /**
     * 超出state数量的Item（空实现）
     */
    public final void fillExtraItem(int position) {

    }

    /**
     * Measure given child and write result into array
     */
    @SuppressWarnings({"ConstantConditions"}) public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSize, int heightSize, int[] into) {
        View child;
        try {
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException ignore) {
            // Leaves the array unchanged, so the previous item's size is counted again for this
            // position.
            return;
        }

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        int hMargin = p.leftMargin + p.rightMargin;
        int vMargin = p.topMargin + p.bottomMargin;

        markInsetsDirty(p);
        // Get decorations
        calculateItemDecorationsForChild(child, decorInsets);
        int hDecor = getLeftDecorationWidth(child) + getRightDecorationWidth(child);
        int vDecor = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // Do measuring
        int childWidthSpec = getChildMeasureSpec(
                widthSize, hPadding + hMargin + hDecor, p.width, canScrollHorizontally());
        // Padding, margins and decorations are taken off the available size, and the scroll flag
        // lets the child be unbounded along the scroll axis.
        int childHeightSpec = getChildMeasureSpec(
                heightSize, vPadding + vMargin + vDecor, p.height, canScrollVertically());
        child.measure(childWidthSpec, childHeightSpec);

        // Includes decorations plus margins; for example, a measured width of 300 with 10 of
        // decoration and margins of 8 + 8 gives 326.
        into[0] = getDecoratedMeasuredWidth(child) + p.leftMargin + p.rightMargin;
        into[1] = getDecoratedMeasuredHeight(child) + p.bottomMargin + p.topMargin;

        // Mark insets dirty again before recycling the view
        markInsetsDirty(p);
        // Returns the view to the pool so that real layout can reuse it.
        recycler.recycleView(child);
    }

    @Override public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        boolean widthSpecified = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean heightSpecified = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean widthExactly = widthMode == View.MeasureSpec.EXACTLY;
        boolean heightExactly = heightMode == View.MeasureSpec.EXACTLY;

        // If measure spec is fully specified don't calculate anything
        if (widthExactly && heightExactly) {
            // Both sizes are already fixed, so there is no need to measure any children.
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        // Cache size hints
        boolean vHint = getOrientation() == VERTICAL;
        cacheChildSize(widthSize, heightSize, vHint);

        // Force clear view cache
        recycler.clear();

        // Get estimated state item count
        int stateItemCount = state.getItemCount();
        // If item count > stateItemCount we presume that pre-layout is in action
        int currentItemCount = getItemCount();

        int width = 0;
        int height = 0;

        // Measure all children sequentially
        for (int i = 0; i < currentItemCount; i++) {
            // For a vertical list, heights add up and width comes from the first item. With an
            // AT_MOST of 500 and items of 200, the loop stops after the third item, at 600.
            if (vHint) {
                // Vertical orientation
                if (!skipChildMeasure) {
                    // no children created in pre-layout
                    if (i < stateItemCount) {
                        // measure existing child
                        measureChild(recycler, i, widthSize, unspecifiedSpec(), childSizes);
                    } else {
                        // item beyond the state item count
                        fillExtraItem(i);
                    }
                }
                // When measuring is skipped, or the item is past stateItemCount, childSizes still
                // holds the last values, so the same height is added again.
                height += childSizes[1];
                if (i == 0) {
                    // Width is taken from the first child only.
                    width = childSizes[0];
                }
                if (heightSpecified && height >= heightSize) {
                    // Resulting size is already bigger than maximum possible.
                    break;
                }
            } else {
                // Horizontal orientation
                if (!skipChildMeasure) {
                    // no children created in pre-layout
                    if (i < stateItemCount) {
                        // measure existing child
                        measureChild(recycler, i, unspecifiedSpec(), heightSize, childSizes);
                    } else {
                        // item beyond the state item count
                        fillExtraItem(i);
                    }
                }
                width += childSizes[0];
                if (i == 0) {
                    // Height is taken from the first child only.
                    height = childSizes[1];
                }
                // Mirrors the vertical case: widths add up until they reach a bounded width.
                if (widthSpecified && width >= widthSize) {
                    // Resulting size is already bigger than maximum possible.
                    break;
                }
            }
        }

        // If measure mode isn't exact use estimated result size
        int measuredWidth;
        if (widthExactly) {
            measuredWidth = widthSize;
        } else {
            // For example, content of 600 plus padding of 20 gives 620, which an AT_MOST spec of
            // 500 caps to 500.
            measuredWidth = width + (getPaddingLeft() + getPaddingRight());
            if (widthSpecified) {
                measuredWidth = Math.min(measuredWidth, widthSize);
            }
        }
        int measuredHeight;
        if (heightExactly) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = height + (getPaddingTop() + getPaddingBottom());
            if (heightSpecified) {
                measuredHeight = Math.min(measuredHeight, heightSize);
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);

        if (recyclerView != null && overScrollPolicy == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            // Over-scroll is NEVER when the content fits inside a bounded size or the scroll axis
            // is unbounded, and ALWAYS when it fills the bound. With AT_MOST 500, a measure of 300
            // gives NEVER and a capped 500 gives ALWAYS.
            boolean measuredLargerHeight = vHint && (!heightSpecified || measuredHeight < heightSize);
            boolean measuredLargerWidth = !vHint && (!widthSpecified || measuredWidth < widthSize);
            boolean measuredLarger = measuredLargerHeight || measuredLargerWidth;
            ViewCompat.setOverScrollMode(recyclerView, measuredLarger ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
        }
    }

    @Override public void setOrientation(int orientation) {
        // A change of axis clears the cache so that cacheChildSize seeds it again for the new
        // direction.
        if (childSizes != null && getOrientation() != orientation) {
            childSizes[0] = 0;
            childSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }

    protected FullyLinearLayoutManager() {
        super(null);
    }
}
