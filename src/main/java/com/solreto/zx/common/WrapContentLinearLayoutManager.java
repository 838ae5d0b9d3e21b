/*
 * Wraps LinearLayoutManager's child layout in a guard. An IndexOutOfBoundsException thrown while
 * laying out children is caught and logged with its message instead of propagating, and predictive
 * item animations are switched off. All other measuring, layout and scrolling is inherited
 * unchanged.
 */
package com.solreto.zx.common;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose adapters change their data and notify afterwards: a layout
 * pass that meets an inconsistent adapter logs it and lays out again on the next pass instead of
 * crashing. In a wrap_content or unspecified RecyclerView it measures every child (auto-measure).
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("WrapContentLLM", "adapter changed without notify: " + e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Predictive animations replay stale positions, the usual source of the inconsistency.
        return false;
    }
}
