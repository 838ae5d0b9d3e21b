/*
 * Builds the change-password binding. The constructor maps the inflated layout into an eleven-slot
 * array, passes the views to the base class, clears their binding tags and schedules a first bind.
 * Setting the click listener marks bit 0 and requests a rebind; executeBindings takes and clears
 * all bits under the lock and, when any was set, gives the listener to the three images and
 * firstLayout.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solreto.zx.R;

public class AcChangePasswordBindingImpl extends AcChangePasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-found views take slots 5 to 10; slot 0 is the root and 1 to 4 are the tagged views
        // cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
        sViewsWithIds.put(R.id.etPassword2, 9);
        sViewsWithIds.put(R.id.tvReset, 10);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AcChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (EditText) bindings[8], (EditText) bindings[9]
                , (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
        );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones start flags with 0x2 so the
        // first pass applies the listener even if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind replaces whatever bits were pending, since 0x2 alone already satisfies
            // the 0x3 check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, so a freshly built binding reports pending work until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Sets bit 0 without dropping a pending full rebind.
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
        // Reading and clearing in one locked step keeps a concurrent setter's bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // With flags at 0 nothing is reassigned; a null listener removes the listeners from all
        // four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstImage.setOnClickListener(clickListener);
            this.secondImage.setOnClickListener(clickListener);
            this.thirdImage.setOnClickListener(clickListener);
            this.firstLayout.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
