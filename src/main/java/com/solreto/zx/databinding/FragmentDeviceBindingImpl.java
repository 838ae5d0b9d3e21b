/*
 * Binds the fragment_device layout's views into FragmentDeviceBinding and keeps one click listener
 * on its three card containers. mapBindings fills an 8-slot array, and the second constructor
 * passes those slots to the superclass by position, clears the tags on the tag-found views and
 * schedules a first pass. setClickListener and invalidateAll set dirty bits under the instance
 * lock, and executeBindings consumes them and sets the listener.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 are found by id. Slots 0 to 3 (root and cards) come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 4);
        sViewsWithIds.put(R.id.ivHeadset, 5);
        sViewsWithIds.put(R.id.ivTranslationStick, 6);
        sViewsWithIds.put(R.id.ivGlasses, 7);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, because the highest slot, ivGlasses, is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The three cards are passed as bindings[3], [1] and [2], in the order cardBottom, cardMiddle,
     * cardTop. Slot 0, the root, must be a ScrollView or the cast fails.
     */
    public FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Only the root and the three cards, which were found by tag, have their tags cleared.
        this.cardBottom.setTag(null);
        this.cardMiddle.setTag(null);
        this.cardTop.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Tags the root with this binding and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to reapply the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled. Any other id returns false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stores the listener, sets bit 0x1 and notifies property 1 before requesting a rebind.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so bits set later are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        // Either bit passes the 0x3 mask. For example, 0x2 after construction gives 0x2 & 0x3 = 2,
        // so all three cards get the current listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardBottom.setOnClickListener(ClickListener);
            this.cardMiddle.setOnClickListener(ClickListener);
            this.cardTop.setOnClickListener(ClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
