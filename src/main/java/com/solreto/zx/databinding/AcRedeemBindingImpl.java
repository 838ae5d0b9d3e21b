/*
 * Wires the redeem screen's views to one click listener. The public constructor has mapBindings
 * collect the root and the eleven id-tagged views into a 12-slot array, and slots 1 to 11 feed the
 * base-class fields in cast order. mDirtyFlags records what must be reapplied. setClickListener
 * and invalidateAll set bits and request a rebind. executeBindings then takes and clears those
 * bits under the same lock, and sets the listener on the back image and the five redeem rows.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout ac_redeem: views are found by id (sViewsWithIds); the root carries the layout tag.
 */
public class AcRedeemBindingImpl extends AcRedeemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. A slot number must match the cast index
        // in the private constructor, or a view lands in the wrong field or the cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.img_back, 1);
        sViewsWithIds.put(com.solreto.zx.R.id.rlDialogueRedeem, 2);
        sViewsWithIds.put(com.solreto.zx.R.id.tvName, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.rlOfflineRedeem, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.tvOffline, 5);
        sViewsWithIds.put(com.solreto.zx.R.id.rlTranscribeRedeem, 6);
        sViewsWithIds.put(com.solreto.zx.R.id.tvNationality, 7);
        sViewsWithIds.put(com.solreto.zx.R.id.rlVideoCallRedeem, 8);
        sViewsWithIds.put(com.solreto.zx.R.id.tvDuration, 9);
        sViewsWithIds.put(com.solreto.zx.R.id.rlChatAiRedeem, 10);
        sViewsWithIds.put(com.solreto.zx.R.id.tvStartDate, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AcRedeemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: slot 0 for the root plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AcRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read from the root; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. It lies inside the 0x3 mask that executeBindings
            // tests, so the next pass reapplies the listener even when none was set.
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
        if (1 == variableId) {
            // Id 1 is the same id notifyPropertyChanged uses for the listener. A value that is not
            // an OnClickListener makes this cast throw ClassCastException, and every other id
            // returns false.
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x1 marks the listener as changed; OR-ing keeps a pending 0x2 bit.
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
        // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // all six views get the listener; a null listener is passed through the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(listener);
            this.rlChatAiRedeem.setOnClickListener(listener);
            this.rlDialogueRedeem.setOnClickListener(listener);
            this.rlOfflineRedeem.setOnClickListener(listener);
            this.rlTranscribeRedeem.setOnClickListener(listener);
            this.rlVideoCallRedeem.setOnClickListener(listener);
        }
    }
}
