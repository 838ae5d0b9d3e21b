/*
 * Connects the views of the layout declared by FragmentTranslateMiniTouchBinding to its
 * click-listener variable. The constructor collects views into a 38-slot array, passes them to the
 * base constructor in its parameter order, clears tags and starts a full rebind. setClickListener
 * and setVariable record the listener and set bit 0x1. executeBindings takes and resets the bits
 * under the lock, then, if bit 0x1 or 0x2 was set, installs the listener on eleven views. The
 * dirty bits in mDirtyFlags tie these steps together.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentTranslateMiniTouchBindingImpl extends FragmentTranslateMiniTouchBinding {

    /**
     * No included layouts exist, so null is passed for them to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 through 37 come from these ID lookups; slots 0 through 10 are the tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutNeterror, 11);
        sViewsWithIds.put(R.id.topView, 12);
        sViewsWithIds.put(R.id.ivLeftArrow, 13);
        sViewsWithIds.put(R.id.tvTransFrom, 14);
        sViewsWithIds.put(R.id.ivLeft, 15);
        sViewsWithIds.put(R.id.ivRightArrow, 16);
        sViewsWithIds.put(R.id.tvTransTo, 17);
        sViewsWithIds.put(R.id.ivRight, 18);
        sViewsWithIds.put(R.id.layRefresh, 19);
        sViewsWithIds.put(R.id.rlData, 20);
        sViewsWithIds.put(R.id.clClickType, 21);
        sViewsWithIds.put(R.id.tvClickType, 22);
        sViewsWithIds.put(R.id.layBottom, 23);
        sViewsWithIds.put(R.id.line1, 24);
        sViewsWithIds.put(R.id.cl, 25);
        sViewsWithIds.put(R.id.ll, 26);
        sViewsWithIds.put(R.id.rl, 27);
        sViewsWithIds.put(R.id.layTranFrom, 28);
        sViewsWithIds.put(R.id.middleGuideline, 29);
        sViewsWithIds.put(R.id.vGuideline, 30);
        sViewsWithIds.put(R.id.layTranTo, 31);
        sViewsWithIds.put(R.id.mainGifView, 32);
        sViewsWithIds.put(R.id.tvAutoFixClickType, 33);
        sViewsWithIds.put(R.id.ivMainGif, 34);
        sViewsWithIds.put(R.id.tvMain, 35);
        sViewsWithIds.put(R.id.layInput, 36);
        sViewsWithIds.put(R.id.etTrans, 37);
    }
    // views
    @NonNull
    public final com.solreto.zx.common.PercentLinearLayout rootLayout;

    /**
     * The size 38 must exceed 37, the highest slot read by the other constructor.
     */
    public FragmentTranslateMiniTouchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public FragmentTranslateMiniTouchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Against the base parameter order, slot 9 becomes buttonOne, 10 buttonTwo, 3 imageOne, 6
        // imageTwo, 7 imageThree, 1 imageFour, 2 imageFive, 4 layoutOne, 5 layoutTwo and 8
        // switchView; with the root at 0, these fill exactly the tagged slots 0 through 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (com.solreto.zx.weight.OnOfflineSwitchView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (me.grantland.widget.AutofitTextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (me.grantland.widget.AutofitTextView) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            );
        // Clears the tag on each of those eleven tagged views once they are held in fields.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        // The root at slot 0 must be a PercentLinearLayout, or this cast throws.
        this.rootLayout = (com.solreto.zx.common.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        // Registers this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Guarantees a first pass that installs listeners, even if none is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone satisfies the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is pending; only executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the click listener
        if (1 == variableId) {
            // Throws ClassCastException for any object that is not an OnClickListener; null
            // passes.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // False tells the caller that this layout defines no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Assigned before the bit is set, so the triggered pass reads this listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that property 1 changed, then requests the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under one lock keeps a listener set mid-pass from being
        // dropped, because its bit is set again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: bits 0x3 (invalidated and listener set) give 0x3 & 0x3 = 3, so all eleven views
        // are updated once; bits 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonOne.setOnClickListener(clickListener);
            this.buttonTwo.setOnClickListener(clickListener);
            this.imageOne.setOnClickListener(clickListener);
            this.imageTwo.setOnClickListener(clickListener);
            this.imageThree.setOnClickListener(clickListener);
            this.imageFour.setOnClickListener(clickListener);
            this.imageFive.setOnClickListener(clickListener);
            this.layoutOne.setOnClickListener(clickListener);
            this.layoutTwo.setOnClickListener(clickListener);
            // errorView is slot 11, found by ID rather than tag, but it receives the same
            // listener.
            this.errorView.setOnClickListener(clickListener);
            this.switchView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
