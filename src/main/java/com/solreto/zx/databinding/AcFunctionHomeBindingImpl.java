/*
 * Builds the function-home binding. The constructor maps the inflated layout into a 23-slot array,
 * hands 22 views to the base class and keeps the root ConstraintLayout as mboundView0. The click
 * listener lives in the inherited field clickListener: setClickListener writes it, marks bit 0 and
 * requests a rebind, and executeBindings then gives that one listener to all seven tab views.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solreto.zx.R;
import com.solreto.zx.weight.IndexViewPager;

import me.grantland.widget.AutofitTextView;

public class AcFunctionHomeBindingImpl extends AcFunctionHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 8 to 22; slot 0 is the root and slots 1 to 7 are the tagged
        // tab views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.llBottomView, 9);
        sViewsWithIds.put(R.id.ivHome, 10);
        sViewsWithIds.put(R.id.tvHome, 11);
        sViewsWithIds.put(R.id.ivDevice, 12);
        sViewsWithIds.put(R.id.tvDevice, 13);
        sViewsWithIds.put(R.id.ivHome2, 14);
        sViewsWithIds.put(R.id.tvHome2, 15);
        sViewsWithIds.put(R.id.ivMe, 16);
        sViewsWithIds.put(R.id.tvMe, 17);
        sViewsWithIds.put(R.id.clSelectHomeBg, 18);
        sViewsWithIds.put(R.id.tvSelectDeviceOne, 19);
        sViewsWithIds.put(R.id.tvSelectDeviceTwo, 20);
        sViewsWithIds.put(R.id.tvSelectDeviceThree, 21);
        sViewsWithIds.put(R.id.tvSelectPlatform, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcFunctionHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public AcFunctionHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts line up positionally with the base constructor's 22 parameters; a wrong type at a
        // slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (AutofitTextView) bindings[19]
                , (AutofitTextView) bindings[21]
                , (AutofitTextView) bindings[20]
                , (AutofitTextView) bindings[22]
                , (IndexViewPager) bindings[8]
                );
        // Clears the binding tags mapBindings used to locate the seven tab views and the root.
        this.llTabOne.setTag(null);
        this.llTabTwo.setTag(null);
        this.llTabThree.setTag(null);
        this.llTabFour.setTag(null);
        this.llTabFive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llTabSix.setTag(null);
        this.rlTabSeven.setTag(null);
        setRootTag(root);
        // By now the dirty-flag initializer has run, so this sets the flags to 0x2 and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind and satisfies the 0x3 check alone, so earlier bits
                // need not be kept.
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
        // Id 1 is the id setClickListener reports; others return false, and a non-listener value
        // throws ClassCastException.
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
        // Reading and zeroing together under the lock keeps a bit set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy gives all seven tabs the same listener even if the field changes during
        // the loop.
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x1, 0x2 or 0x3 all pass; 0 means nothing changed. A null listener clears every tab's
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llTabOne.setOnClickListener(clickListener);
            this.llTabTwo.setOnClickListener(clickListener);
            this.llTabThree.setOnClickListener(clickListener);
            this.llTabFour.setOnClickListener(clickListener);
            this.llTabFive.setOnClickListener(clickListener);
            this.llTabSix.setOnClickListener(clickListener);
            this.rlTabSeven.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
