/*
 * Binding for a layout whose root view is itself the FragmentContainerView, so the bindings array
 * has a single slot. The constructor clears the root's tag, registers the binding and requests a
 * full rebind. setClickListener only stores the listener: it sets no dirty bit and schedules
 * nothing. executeBindings just clears the flags, which is what makes hasPendingBindings return
 * false after the first pass.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No id-only views exist, so mapBindings finds everything through tags and needs no id
        // table.
        sViewsWithIds = null;
    }

    // bit 1 (0x2L): full rebind requested
    public long dirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
        // fragmentContainer is bindings[0], the root itself, so this clears the root's tag before
        // setRootTag stores the binding on it.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a pass whose only effect is to clear them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is routed to setClickListener; other ids return false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Unlike the other bindings, this sets no dirty bit and requests no rebind, so
        // hasPendingBindings stays false after the call.
        this.clickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Still takes the lock to reset the flags, matching the locked writes in invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
