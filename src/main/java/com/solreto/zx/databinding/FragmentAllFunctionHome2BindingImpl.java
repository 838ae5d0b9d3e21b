/*
 * Connects the views of one inflated layout to the binding's view fields and keeps one shared
 * click listener applied to eleven of them. The first constructor has the binding library's
 * mapBindings collect the layout's views into a 30-slot array. The second constructor passes those
 * slots to the superclass and clears the layout tags on the views that came from tags. A
 * dirty-flag word guarded by the instance lock records pending work: invalidateAll and
 * setClickListener set bits and request a rebind, and executeBindings takes and clears the bits,
 * then sets the listener on each clickable view.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentAllFunctionHome2BindingImpl extends FragmentAllFunctionHome2Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots, so slots 12 to 29 are found by id. Slots 0 to 11 have no
        // entry here and are filled from the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainIc, 12);
        sViewsWithIds.put(R.id.clLogDesc, 13);
        sViewsWithIds.put(R.id.tvLog, 14);
        sViewsWithIds.put(R.id.vb, 15);
        sViewsWithIds.put(R.id.gl1, 16);
        sViewsWithIds.put(R.id.gl2, 17);
        sViewsWithIds.put(R.id.gl3, 18);
        sViewsWithIds.put(R.id.gl4, 19);
        sViewsWithIds.put(R.id.gl5, 20);
        sViewsWithIds.put(R.id.ivHeadsetLeft, 21);
        sViewsWithIds.put(R.id.ivHeadset, 22);
        sViewsWithIds.put(R.id.ivTranslationStick, 23);
        sViewsWithIds.put(R.id.ivTranslationMini, 24);
        sViewsWithIds.put(R.id.framelayout, 25);
        sViewsWithIds.put(R.id.viewflow, 26);
        sViewsWithIds.put(R.id.lunbo, 27);
        sViewsWithIds.put(R.id.viewflowindic, 28);
        sViewsWithIds.put(R.id.pb_load_more, 29);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public FragmentAllFunctionHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is the highest slot used plus one: pb_load_more sits at slot 29, so 30
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ScrollView. Every other slot is cast to the view type that the superclass
     * constructor expects at that argument position, so a slot that holds a view of another type
     * fails here with ClassCastException. The 0 passed first is the number of observable local
     * fields, which is why onFieldChange has nothing to handle.
     */
    public FragmentAllFunctionHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (me.grantland.widget.AutofitTextView) bindings[3]
            , (android.view.View) bindings[15]
            , (com.solreto.zx.core.advertise.ViewFlow) bindings[26]
            , (com.solreto.zx.core.advertise.CircleFlowIndicator) bindings[28]
            );
        // Only the tag-found views (slots 0 to 11) get their tags reset to null, so the binding
        // markers do not stay on them as ordinary tags. The id-found views are reached by id and
        // are left alone.
        this.cardSix.setTag(null);
        this.llBasic.setTag(null);
        this.cardFive.setTag(null);
        this.cardNine.setTag(null);
        this.cardEleven.setTag(null);
        this.cardTen.setTag(null);
        this.cardOne.setTag(null);
        this.cardEight.setTag(null);
        this.ivLogo.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.cardSeven.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later. invalidateAll then schedules the first pass that applies the listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 alone is enough, because executeBindings
                // reapplies the listener when either low bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings snapshots and zeroes the flags.
            // The field starts as all ones, and the constructor replaces that with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it goes to setClickListener. Any other id returns
        // false, so the caller knows this binding has no such variable. A non-listener object
        // throws ClassCastException at the cast, while null passes through and later removes the
        // listeners.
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
        // Stores the listener, sets bit 0x1 under the lock, reports property 1 as changed and
        // schedules a rebind. The views keep their old listener until executeBindings runs.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setClickListener that
        // arrives during this pass sets its bit again and causes another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        // Mask 0x3 covers both bits. For example, flags 0x1 after setClickListener or 0x2 after
        // invalidateAll give a nonzero result, and the current listener (possibly null) is set on
        // all eleven views. Flags of 0 do nothing. One listener serves every view, so any per-view
        // behaviour must come from the View passed to onClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardSix.setOnClickListener(ClickListener);
            this.llBasic.setOnClickListener(ClickListener);
            this.cardFive.setOnClickListener(ClickListener);
            this.cardNine.setOnClickListener(ClickListener);
            this.cardEleven.setOnClickListener(ClickListener);
            this.cardTen.setOnClickListener(ClickListener);
            this.cardOne.setOnClickListener(ClickListener);
            this.cardEight.setOnClickListener(ClickListener);
            this.ivLogo.setOnClickListener(ClickListener);
            this.cardSeven.setOnClickListener(ClickListener);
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
