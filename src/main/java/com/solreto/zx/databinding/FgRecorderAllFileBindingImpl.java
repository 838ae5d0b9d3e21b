/*
 * Builds the concrete binding for fg_recorder_all_file, with a click listener as its only
 * variable. mapBindings fills a six-slot array, with slot 0 holding the tagged root and slots 1 to
 * 5 the id-mapped views, which the private constructor casts into the parent's fields. setVariable
 * or setClickListener stores the listener, raises flag 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags and, when either bit is
 * set, attaches the listener to the back and menu ImageViews only.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout fg_recorder_all_file: views are found by id (sViewsWithIds); the root carries the layout tag.
 */
public class FgRecorderAllFileBindingImpl extends FgRecorderAllFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.ivBack, 1);
        sViewsWithIds.put(com.solreto.zx.R.id.ivMenu, 2);
        sViewsWithIds.put(com.solreto.zx.R.id.layRefresh, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.recyclerView, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.emptyView, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FgRecorderAllFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FgRecorderAllFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test in executeBindings, so a full invalidation reapplies
            // the current listener.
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
        // Variable id 1 is the only accepted one, and a value of another type throws
        // ClassCastException at the cast.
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
            // OR keeps a pending 0x2. Setting the listener before the first pass gives 0x3,
            // setting it after gives 0x1, and both pass the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for variable id 1 before the views are updated.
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
        // Read once so both views get the same listener even if setClickListener runs again during
        // the pass.
        View.OnClickListener listener = clickListener;
        // A null listener is applied too, which clears any click handling set earlier on those
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(listener);
            this.ivMenu.setOnClickListener(listener);
        }
    }
}
