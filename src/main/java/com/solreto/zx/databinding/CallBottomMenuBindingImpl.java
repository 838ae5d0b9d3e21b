/*
 * Builds the concrete binding for call_bottom_menu. The public constructor has mapBindings walk
 * the inflated tree once into a nine-slot array: slot 0 holds the tagged root LinearLayout and
 * slots 1 to 8 the views whose ids sViewsWithIds lists. The private constructor casts those slots
 * into the parent's fields and then calls invalidateAll, which marks the binding dirty and
 * requests a rebind. With no variables, executeBindings only clears the flags, so
 * hasPendingBindings turns false after the first pass.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout call_bottom_menu: views are found by id (sViewsWithIds); the root carries the layout tag.
 */
public class CallBottomMenuBindingImpl extends CallBottomMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indexes cast in the private constructor; for example, the
        // view with id mIvHungup goes to bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.mChronometer, 1);
        sViewsWithIds.put(com.solreto.zx.R.id.mIvRefuse, 2);
        sViewsWithIds.put(com.solreto.zx.R.id.mIvAccept, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.mIvVoice, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.mIvMicOpen, 5);
        sViewsWithIds.put(com.solreto.zx.R.id.mIvSpeakOn, 6);
        sViewsWithIds.put(com.solreto.zx.R.id.mIvRotate, 7);
        sViewsWithIds.put(com.solreto.zx.R.id.mIvHungup, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CallBottomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CallBottomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Chronometer) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root; setRootTag then
        // stores this binding on the root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 0x2 is the only flag this layout ever sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the flags under the lock so a concurrent invalidateAll is not lost.
            // No view expression follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
