/*
 * Finds the root and fourteen id-mapped views once through mapBindings and passes them to the
 * superclass; no variables or listeners are bound. invalidateAll sets the single 0x1 flag and
 * requests a rebind. executeBindings only clears that flag, so hasPendingBindings turns false
 * after the first pass.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPure1v1LivingBindingImpl extends ActivityPure1v1LivingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slots 1 to 14 come from view ids; slot 0, the root, is the only view found by binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.statisticLayout, 1);
        sViewsWithIds.put(com.solreto.zx.R.id.vertical40, 2);
        sViewsWithIds.put(com.solreto.zx.R.id.vCenter, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.horizontal20, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.tvTargetUid, 5);
        sViewsWithIds.put(com.solreto.zx.R.id.etTargetUid, 6);
        sViewsWithIds.put(com.solreto.zx.R.id.vertical50, 7);
        sViewsWithIds.put(com.solreto.zx.R.id.vLeft, 8);
        sViewsWithIds.put(com.solreto.zx.R.id.vRight, 9);
        sViewsWithIds.put(com.solreto.zx.R.id.tvCurrentId, 10);
        sViewsWithIds.put(com.solreto.zx.R.id.btnQuitChannel, 11);
        sViewsWithIds.put(com.solreto.zx.R.id.btnCall, 12);
        sViewsWithIds.put(com.solreto.zx.R.id.btnHangUp, 13);
        sViewsWithIds.put(com.solreto.zx.R.id.tvText, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPure1v1LivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: the root plus the 14 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityPure1v1LivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Arguments follow the superclass
        // constructor: slot 12 (btnCall) comes first, and slot 1 (statisticLayout) sixth as a
        // plain View. vertical40, vertical50 and horizontal20 are cast to Guideline, so the layout
        // must use that type for them.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag.
                mDirtyFlags = 0x1L;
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
        // Every id reports true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is the entire binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
