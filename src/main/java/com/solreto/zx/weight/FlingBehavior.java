package com.solreto.zx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Behavior for AppBarLayout that adjusts the nested fling velocity
 * according to the last scroll direction.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class FlingBehavior extends AppBarLayout.Behavior {

    public boolean isScrollingDown;

    public FlingBehavior(){
        super();
    }

    /**
     * Constructor used by the LayoutInflater.
     *
     * @param context The context for the Behaviour
     * @param attrs The set of attributes to be applied
     */
    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reverses the vertical velocity when it points against the last scroll direction.
     * For a RecyclerView flinging upwards, the fling counts as consumed only when
     * its first visible item lies beyond position 3.
     */
    @Override public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, View target, final float velocityX, final float velocityY, boolean consumed) {
        // The velocity sign is flipped whenever it disagrees with the last pre-scroll direction,
        // so the fling always follows the direction the user was last scrolling.
        float velocity = velocityY > 0.0F && !this.isScrollingDown || velocityY < 0.0F && this.isScrollingDown ? velocityY * -1.0F : velocityY;
        if (target instanceof RecyclerView && velocity < 0.0F) {
            RecyclerView recyclerView = (RecyclerView) target;
            // For an upward fling, it counts as consumed only when the RecyclerView's first child
            // is past adapter position 3. If no child is attached, getChildAt(0) is null.
            consumed = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 3;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocity, consumed);
    }

    /**
     * Records the direction of the last vertical scroll.
     */
    @Override public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, final int dx, final int dy, final int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, (dy), consumed);
        // Recorded after super so the next fling can use it; a dy of 0 counts as not scrolling
        // down.
        isScrollingDown = dy > 0;
    }

}
