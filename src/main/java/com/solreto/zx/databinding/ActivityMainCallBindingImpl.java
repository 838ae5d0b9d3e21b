/*
 * Finds the views of a call settings form once and hands them to the superclass. No variables or
 * expressions are bound, so the dirty-flag cycle tracks only the single invalidate-all bit, and
 * executeBindings just clears it. This class reads no input and attaches no listener; it only
 * exposes the views through the superclass fields.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainCallBindingImpl extends ActivityMainCallBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Every view except the root is found by id and placed in slots 1 to 20; only the root, in
        // slot 0, comes from a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.rgMode, 1);
        sViewsWithIds.put(com.solreto.zx.R.id.btnShow, 2);
        sViewsWithIds.put(com.solreto.zx.R.id.btnOneToOne, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.rgRole, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.btnBroadcaster, 5);
        sViewsWithIds.put(com.solreto.zx.R.id.btnAudience, 6);
        sViewsWithIds.put(com.solreto.zx.R.id.tvLocalUid, 7);
        sViewsWithIds.put(com.solreto.zx.R.id.etLocalUid, 8);
        sViewsWithIds.put(com.solreto.zx.R.id.tvOwnerUid, 9);
        sViewsWithIds.put(com.solreto.zx.R.id.etOwnerUid, 10);
        sViewsWithIds.put(com.solreto.zx.R.id.layoutResolution, 11);
        sViewsWithIds.put(com.solreto.zx.R.id.etResolutionWidth, 12);
        sViewsWithIds.put(com.solreto.zx.R.id.tvResolutionX, 13);
        sViewsWithIds.put(com.solreto.zx.R.id.etResolutionHeight, 14);
        sViewsWithIds.put(com.solreto.zx.R.id.layoutFrameRate, 15);
        sViewsWithIds.put(com.solreto.zx.R.id.etFps, 16);
        sViewsWithIds.put(com.solreto.zx.R.id.tvFps, 17);
        sViewsWithIds.put(com.solreto.zx.R.id.cbAutoAccept, 18);
        sViewsWithIds.put(com.solreto.zx.R.id.cbJoinRTC, 19);
        sViewsWithIds.put(com.solreto.zx.R.id.btnEnter, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMainCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: the root plus the 20 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityMainCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Arguments follow the superclass
        // constructor, not slot order: slot 6 (btnAudience) comes first and slot 1 (rgMode)
        // fifteenth. A layout view of a different type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.Button) bindings[20]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.EditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only tagged view, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has.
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
        // Returns true for every id and stores nothing; there are no variables here to receive the
        // value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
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
