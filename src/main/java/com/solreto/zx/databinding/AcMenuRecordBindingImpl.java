/*
 * Wires one click listener to five views of the menu-record layout. The constructor gathers the
 * views through mapBindings, passes them to the superclass and then marks everything dirty.
 * setVariable or setClickListener records the listener and sets a dirty bit. executeBindings later
 * reads and clears the bits under the instance lock and pushes the listener onto the views.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout ac_menu_record: views are found by id (sViewsWithIds); the root carries the layout tag.
 */
public class AcMenuRecordBindingImpl extends AcMenuRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index n here is the bindings[n] that the private constructor casts; slot 0 is the root,
        // so the six ids take slots 1 to 6 and mapBindings is sized 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.img_back, 1);
        sViewsWithIds.put(com.solreto.zx.R.id.rlRedeem, 2);
        sViewsWithIds.put(com.solreto.zx.R.id.tvRecordTime, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.langView, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.useHistoryView, 5);
        sViewsWithIds.put(com.solreto.zx.R.id.manualView, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means the listener changed and 0x2 means invalidate all; -1 holds every bit until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AcMenuRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AcMenuRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1 at no cost, because 0x2 alone passes the 0x3 test and
            // executeBindings reads the current field then.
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
        // Id 1 is the property that setClickListener announces; other ids return false, and a
        // value that is not a listener throws ClassCastException at the cast.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener;
        // After only invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so all five views
        // get the current listener, possibly null; tvRecordTime never gets one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(listener);
            this.langView.setOnClickListener(listener);
            this.manualView.setOnClickListener(listener);
            this.rlRedeem.setOnClickListener(listener);
            this.useHistoryView.setOnClickListener(listener);
        }
    }
}
