/*
 * Binds the views of a layout whose root is a ConstraintLayout and applies one shared click
 * listener to ten of them. mapBindings first fills a 28-slot array, and the second constructor
 * hands the slots to the superclass by position. It then clears the tags on the views found by tag
 * and requests a first pass. Dirty bits guarded by the instance lock link setClickListener and
 * invalidateAll to executeBindings, which consumes the bits and sets the listener.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentAllFunctionHomeBindingImpl extends FragmentAllFunctionHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take slots 11 to 27. Slots 0 to 10 are not listed, so they come from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 11);
        sViewsWithIds.put(R.id.clLogDesc, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.tvLog, 14);
        sViewsWithIds.put(R.id.guideline1, 15);
        sViewsWithIds.put(R.id.rl1, 16);
        sViewsWithIds.put(R.id.rl2, 17);
        sViewsWithIds.put(R.id.fllChatTranslation, 18);
        sViewsWithIds.put(R.id.rl3, 19);
        sViewsWithIds.put(R.id.flRecorder, 20);
        sViewsWithIds.put(R.id.rl4, 21);
        sViewsWithIds.put(R.id.ll1, 22);
        sViewsWithIds.put(R.id.ivHeadset, 23);
        sViewsWithIds.put(R.id.ll2, 24);
        sViewsWithIds.put(R.id.ivTranslationStick, 25);
        sViewsWithIds.put(R.id.ivMini, 26);
        sViewsWithIds.put(R.id.btnMini, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAllFunctionHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indexes 0 to 27, where 27 is the highest slot (btnMini).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order and argument order differ. For example, the third argument is bindings[27], the
     * id-found btnMini slot, cast to TextView, while the ninth is bindings[1]. A slot holding a
     * view of another type than the cast fails here.
     */
    public FragmentAllFunctionHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (me.grantland.widget.AutofitTextView) bindings[3]
            );
        // Tags are reset only on the ten views in slots 1 to 10 and on the root in slot 0. Those
        // are the views that were found by tag.
        this.ivUserPhoto.setTag(null);
        this.llContent.setTag(null);
        this.tvNationality.setTag(null);
        this.cardSeven.setTag(null);
        this.cardEight.setTag(null);
        this.tvDate.setTag(null);
        this.tvDateType.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvDateMode.setTag(null);
        // The root is read from slot 0 as a ConstraintLayout, so a layout with another root type
        // fails this cast.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        // After the root is tagged with this binding, invalidateAll schedules the pass that first
        // attaches the listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation. Assigning it drops any other bits, which loses
                // nothing, since both bits trigger the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the all-ones value present before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one recognized. Other ids return false without side effects. A
        // null value is accepted and later removes the listeners.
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
        // Sets bit 0x1, notifies property-change callbacks for id 1 and requests a rebind. The
        // views change only when executeBindings runs.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so the answer is always no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step stops a concurrent setClickListener
        // from being erased by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        // Flags 0x1, 0x2 or 0x3 all pass the 0x3 mask, and the current listener goes onto all ten
        // views. Flags of 0 skip the work.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivUserPhoto.setOnClickListener(ClickListener);
            this.llContent.setOnClickListener(ClickListener);
            this.tvNationality.setOnClickListener(ClickListener);
            this.cardSeven.setOnClickListener(ClickListener);
            this.cardEight.setOnClickListener(ClickListener);
            this.tvDate.setOnClickListener(ClickListener);
            this.tvDateType.setOnClickListener(ClickListener);
            this.tvIndustry.setOnClickListener(ClickListener);
            this.tvDateMode.setOnClickListener(ClickListener);
            this.tvTitle.setOnClickListener(ClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
