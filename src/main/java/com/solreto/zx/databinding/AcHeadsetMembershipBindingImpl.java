/*
 * Builds the headset-membership binding. The constructor maps the inflated layout into a
 * twelve-slot array, passes eleven views to the base class and keeps the root LinearLayout as
 * mboundView0. Setting the click listener writes the inherited clickListener field, marks a dirty
 * bit and requests a rebind; executeBindings takes and clears the bits under the lock and attaches
 * the listener to backImage and clickLayout.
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

public class AcHeadsetMembershipBindingImpl extends AcHeadsetMembershipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 3 to 11; slot 0 is the root and slots 1 and 2 are the
        // tagged backImage and clickLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.etCode, 7);
        sViewsWithIds.put(R.id.etOne, 8);
        sViewsWithIds.put(R.id.etTwo, 9);
        sViewsWithIds.put(R.id.etThree, 10);
        sViewsWithIds.put(R.id.etFour, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AcHeadsetMembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AcHeadsetMembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional casts: slot 1 becomes backImage and slot 2 clickLayout; a type mismatch at
        // any slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (EditText) bindings[7]
                , (EditText) bindings[11]
                , (EditText) bindings[8]
                , (EditText) bindings[10]
                , (EditText) bindings[9]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                );
        this.backImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clickLayout.setTag(null);
        setRootTag(root);
        // Runs after the dirty-flag initializer, replacing its all-ones value with 0x2 and
        // scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough: it alone passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches notifyPropertyChanged in setClickListener; any other id returns false, and
        // a non-listener value throws ClassCastException.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // OR keeps bit 1, so a listener set before the first bind leaves 0x3.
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
            // Copy and zero in one locked step so a bit set during binding survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Bit 0x1 or 0x2 triggers this, and 0 skips it; a null listener removes both views'
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(clickListener);
            this.clickLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
