/*
 * Builds the concrete binding for fg_recorder_home. mapBindings fills an eight-slot array: slot 0
 * is the root, passed straight to the parent as rootLayout instead of being kept in a private
 * field, and slots 1 to 7 are the views listed in sViewsWithIds. setVariable with id 1, or
 * setClickListener, stores the listener, sets flag 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. When either bit is set, executeBindings gives the listener to the two RelativeLayouts
 * only, and the ImageViews and TextViews inside them get none.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout fg_recorder_home: views are found by id (sViewsWithIds); the root carries the layout tag.
 */
public class FgRecorderHomeBindingImpl extends FgRecorderHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root is absent here because mapBindings places it at slot 0; for example, tvFile
        // maps to slot 7, the last cast.
        sViewsWithIds.put(com.solreto.zx.R.id.viewPager, 1);
        sViewsWithIds.put(com.solreto.zx.R.id.rlFunction, 2);
        sViewsWithIds.put(com.solreto.zx.R.id.ivFunction, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.tvFunction, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.rlAllRecorder, 5);
        sViewsWithIds.put(com.solreto.zx.R.id.ivFile, 6);
        sViewsWithIds.put(com.solreto.zx.R.id.tvFile, 7);
    }

    private long mDirtyFlags = -1L;

    public FgRecorderHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FgRecorderHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.solreto.zx.weight.IndexViewPager) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the layout tag on the root, which is rootLayout, before setRootTag stores this
        // binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test, so a full invalidation reapplies the current
            // listener.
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
        // Only id 1 is accepted, and a value of another type throws ClassCastException.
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
            // OR keeps a pending 0x2; for example, the flags become 0x3 when the listener is set
            // before the first pass.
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
        // Read once so both layouts get the same listener. A null listener clears their earlier
        // click handling.
        View.OnClickListener listener = clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlAllRecorder.setOnClickListener(listener);
            this.rlFunction.setOnClickListener(listener);
        }
    }
}
