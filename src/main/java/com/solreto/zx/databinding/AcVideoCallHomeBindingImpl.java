/*
 * Holds the views of a call setup screen and attaches one shared click listener to six of them.
 * mapBindings finds the views once. setClickListener stores the listener and sets bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and clears
 * the bits and, if either was set, reapplies the listener. No observable fields are tracked, so
 * onFieldChange always reports no change.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AcVideoCallHomeBindingImpl extends AcVideoCallHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Untagged views are found by id and placed in slots 7 to 20; slots 0 to 6 come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.top, 7);
        sViewsWithIds.put(com.solreto.zx.R.id.toolbar, 8);
        sViewsWithIds.put(com.solreto.zx.R.id.tv_title, 9);
        sViewsWithIds.put(com.solreto.zx.R.id.cl1, 10);
        sViewsWithIds.put(com.solreto.zx.R.id.ll_detail, 11);
        sViewsWithIds.put(com.solreto.zx.R.id.tv_owner_side, 12);
        sViewsWithIds.put(com.solreto.zx.R.id.tvSelectTransFrom, 13);
        sViewsWithIds.put(com.solreto.zx.R.id.tv_other_side, 14);
        sViewsWithIds.put(com.solreto.zx.R.id.tvSelectTransTo, 15);
        sViewsWithIds.put(com.solreto.zx.R.id.clSelect, 16);
        sViewsWithIds.put(com.solreto.zx.R.id.radioGroup, 17);
        sViewsWithIds.put(com.solreto.zx.R.id.radio_video, 18);
        sViewsWithIds.put(com.solreto.zx.R.id.radio_voice, 19);
        sViewsWithIds.put(com.solreto.zx.R.id.tvRoom, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AcVideoCallHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: 0 to 6 are tagged, 7 to 20 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public AcVideoCallHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast must match the layout's
        // view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (me.grantland.widget.AutofitTextView) bindings[14]
            , (me.grantland.widget.AutofitTextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (me.grantland.widget.AutofitTextView) bindings[13]
            , (me.grantland.widget.AutofitTextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        this.tvHeader.setTag(null);
        // Unlike the other tagged views, this one keeps a fixed non-null string tag after
        // construction, so getTag() returns that string.
        this.ivOwnerAvatar.setTag("1111");
        this.ivOtherAvatar.setTag(null);
        this.llOwnerSide.setTag(null);
        this.llOtherSide.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCallMode.setTag(null);
        // Stores this binding on the root view after tag handling, so the binding can be found
        // from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone stands for a full rebind; it lies within the 0x3 mask tested in
                // executeBindings.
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
        // Id 1 matches the id notified in setClickListener; other ids return false. A value that
        // is not a listener throws ClassCastException.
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
        // Null is allowed and clears the listeners on the next pass.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so updates during the pass set new
            // bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // The 0x3 mask combines the listener bit and the full-rebind bit. Construction leaves 0x2,
        // and setClickListener adds 0x1, giving 0x3; one pass applies the listener once and the
        // flags drop to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views share one listener, which must distinguish them by the clicked View.
            this.tvHeader.setOnClickListener(clickListener);
            this.ivOwnerAvatar.setOnClickListener(clickListener);
            this.ivOtherAvatar.setOnClickListener(clickListener);
            this.llOwnerSide.setOnClickListener(clickListener);
            this.llOtherSide.setOnClickListener(clickListener);
            this.tvCallMode.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
