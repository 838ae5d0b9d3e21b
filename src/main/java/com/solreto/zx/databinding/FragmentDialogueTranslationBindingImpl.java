/*
 * Binds one click listener to the clickable views of a layout whose root is a PercentLinearLayout.
 * Construction runs mapBindings to collect the views into a 38-slot array and hands them by
 * position to the superclass. It then clears the views' tags, registers this binding on the root,
 * and requests a full rebind. setClickListener or setVariable stores the listener and sets a dirty
 * bit under the object lock. The scheduled executeBindings then takes and clears those bits and
 * attaches the listener to ten views.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentDialogueTranslationBindingImpl extends FragmentDialogueTranslationBinding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no included
     * bindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. For example, R.id.etTrans goes to slot 37, which is the EditText the
        // constructor passes on from bindings[37].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 11);
        sViewsWithIds.put(R.id.layTitleTransFrom, 12);
        sViewsWithIds.put(R.id.ivLeftArrow, 13);
        sViewsWithIds.put(R.id.tvTransFrom, 14);
        sViewsWithIds.put(R.id.ivLeft, 15);
        sViewsWithIds.put(R.id.layTitleTransTo, 16);
        sViewsWithIds.put(R.id.ivRightArrow, 17);
        sViewsWithIds.put(R.id.tvTransTo, 18);
        sViewsWithIds.put(R.id.ivRight, 19);
        sViewsWithIds.put(R.id.layRefresh, 20);
        sViewsWithIds.put(R.id.rlData, 21);
        sViewsWithIds.put(R.id.clClickType, 22);
        sViewsWithIds.put(R.id.tvClickType, 23);
        sViewsWithIds.put(R.id.layBottom, 24);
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

    /**
     * The root view is always slot 0 of the bindings array, so it is kept here rather than in the
     * superclass.
     */
    @NonNull
    public final com.solreto.zx.common.PercentLinearLayout rootLayout;

    // bit 0 (0x1L): clickListener changed; bit 1 (0x2L): full rebind requested
    public long dirtyFlags = -1L;

    /**
     * The 38 passed to mapBindings is the array length, covering slots 0 to 37; the highest slot
     * in the id table, etTrans at 37, must stay below it.
     */
    public FragmentDialogueTranslationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    public FragmentDialogueTranslationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are matched to superclass constructor parameters purely by position, so the
        // order must follow that constructor exactly. The 0 means no observable fields are
        // tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.EditText) bindings[37]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[36]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[31]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (android.widget.LinearLayout) bindings[32]
                , (androidx.constraintlayout.widget.Guideline) bindings[29]
                , (com.solreto.zx.weight.OnOfflineSwitchView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (me.grantland.widget.AutofitTextView) bindings[33]
                , (android.widget.TextView) bindings[23]
                , (me.grantland.widget.AutofitTextView) bindings[35]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[30]
        );
        // mapBindings found these views through their layout tags; clearing the tags afterwards
        // leaves each view's tag free for other use.
        this.ivUserPhoto.setTag(null);
        this.btnNext.setTag(null);
        this.ivNationalFlag.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDateType.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvVenueRegion.setTag(null);
        this.tvDateMode.setTag(null);
        this.rootLayout = (com.solreto.zx.common.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.REQ_CANCEL.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first executeBindings pass attaches the
        // listener (null if none was set yet) to every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the views are not updated until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the 0x2 left by the constructor, counts as a pending binding
        // until executeBindings clears the flags.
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
        // Variable id 1 is the click listener. Any other id returns false so the caller knows this
        // layout has no such variable. A value that is not an OnClickListener fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new listener.
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies any property-change callbacks registered on this binding that property 1
        // changed; the views themselves are only updated in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding observes no fields (local field count 0), so no change
        // can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. A setClickListener that lands after
        // this sets bit 0 again and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The 0x3 mask accepts either bit. After construction the flags are 0x2, and after
        // setClickListener they are at least 0x1; in both cases all ten views get the current
        // listener. A null listener replaces any earlier listener with none.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivUserPhoto.setOnClickListener(clickListener);
            this.btnNext.setOnClickListener(clickListener);
            this.ivNationalFlag.setOnClickListener(clickListener);
            this.tvAddress.setOnClickListener(clickListener);
            this.tvDateType.setOnClickListener(clickListener);
            this.tvIndustry.setOnClickListener(clickListener);
            this.tvLanguage.setOnClickListener(clickListener);
            this.tvVenueRegion.setOnClickListener(clickListener);
            this.tvDateMode.setOnClickListener(clickListener);
            this.REQ_CANCEL.setOnClickListener(clickListener);
        }
    }
}
