/*
 * Binds the details layout. Slots found by mapBindings go to the superclass, the root is kept
 * here, and the one dynamic binding is a shared click listener on ivBack and ivAction. Listener
 * changes and invalidateAll set dirty bits and request a rebind; executeBindings reads and clears
 * them and reapplies the listener.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AcVideoCallRecordDetailsBindingImpl extends AcVideoCallRecordDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-found views fill slots 3 to 6. By the constructor's argument order, topView becomes
        // clContent, tv_title becomes tvTitle, layRefresh becomes refreshLayout and rlData becomes
        // recyclerView.
        sViewsWithIds.put(com.solreto.zx.R.id.topView, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.tv_title, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.layRefresh, 5);
        sViewsWithIds.put(com.solreto.zx.R.id.rlData, 6);
    }
    // views
    @NonNull
    public final com.solreto.zx.common.PercentLinearLayout rootLayout;

    public AcVideoCallRecordDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AcVideoCallRecordDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor: ivBack, ivAction, refreshLayout,
        // recyclerView, clContent, tvTitle. Slots 1 and 2 are tagged views, so only they and the
        // root have their tags cleared below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.ivAction.setTag(null);
        // This cast requires the root view to be a PercentLinearLayout.
        this.rootLayout = (com.solreto.zx.common.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone means a full rebind.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks a new listener.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // Either bit triggers this. With flags of 0x1 (only a new listener), 0x1 & 0x3 = 0x1, so
        // both views receive it. One listener serves both views, so it must tell them apart by the
        // clicked View.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(clickListener);
            this.ivAction.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
