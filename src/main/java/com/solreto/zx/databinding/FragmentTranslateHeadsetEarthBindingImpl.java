/*
 * Builds a view binding for a screen rooted in a PercentLinearLayout and gives one click listener
 * to twelve of its views. The static id table and mapBindings place 41 views in a slot array. The
 * constructor casts each slot to its view type for the base class, clears binding tags, and
 * schedules a first full pass. A change to the listener, or a full invalidation, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings swaps the bits out under the lock and
 * reassigns the listener when either bit was set.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentTranslateHeadsetEarthBindingImpl extends FragmentTranslateHeadsetEarthBinding {

    /**
     * No included layouts, so no include slots are reserved.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids here receive slots 13 to 40. Slot 0 is the root and slots 1 to 12 hold the twelve
        // clickable views, located by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 13);
        sViewsWithIds.put(R.id.layTitleTransFrom, 14);
        sViewsWithIds.put(R.id.ivLeftArrow, 15);
        sViewsWithIds.put(R.id.tvTransFrom, 16);
        sViewsWithIds.put(R.id.ivLeft, 17);
        sViewsWithIds.put(R.id.layTitleTransTo, 18);
        sViewsWithIds.put(R.id.ivRightArrow, 19);
        sViewsWithIds.put(R.id.tvTransTo, 20);
        sViewsWithIds.put(R.id.ivRight, 21);
        sViewsWithIds.put(R.id.layRefresh, 22);
        sViewsWithIds.put(R.id.rlData, 23);
        sViewsWithIds.put(R.id.clClickType, 24);
        sViewsWithIds.put(R.id.tvClickType, 25);
        sViewsWithIds.put(R.id.layBottom, 26);
        sViewsWithIds.put(R.id.line1, 27);
        sViewsWithIds.put(R.id.cl, 28);
        sViewsWithIds.put(R.id.ll, 29);
        sViewsWithIds.put(R.id.rl, 30);
        sViewsWithIds.put(R.id.layTranFrom, 31);
        sViewsWithIds.put(R.id.middleGuideline, 32);
        sViewsWithIds.put(R.id.vGuideline, 33);
        sViewsWithIds.put(R.id.layTranTo, 34);
        sViewsWithIds.put(R.id.mainGifView, 35);
        sViewsWithIds.put(R.id.tvMain, 36);
        sViewsWithIds.put(R.id.ivMainGif, 37);
        sViewsWithIds.put(R.id.tvAutoFixClickType, 38);
        sViewsWithIds.put(R.id.layInput, 39);
        sViewsWithIds.put(R.id.etTrans, 40);
    }
    // views
    @NonNull
    public final com.solreto.zx.common.PercentLinearLayout rootLayout;

    public FragmentTranslateHeadsetEarthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the top slot in the table (40) plus one; a new table entry above 40 needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public FragmentTranslateHeadsetEarthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base-class constructor, while each index names the slot the
        // view was mapped to. This includes slots of library types such as SwipeRefreshLayout,
        // RecyclerView and AutofitTextView. A slot holding a view of a different type makes its
        // cast throw ClassCastException. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[40]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[39]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (com.solreto.zx.weight.OnOfflineSwitchView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (me.grantland.widget.AutofitTextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (me.grantland.widget.AutofitTextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            );
        // Drops the binding tags now that mapBindings has found these views by them.
        this.ivUserPhoto.setTag(null);
        this.tvGender.setTag(null);
        this.ivNationalFlag.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDate.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvVenueRegion.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvContent.setTag(null);
        // The root comes from slot 0 and is cast to the same PercentLinearLayout type the layout
        // uses.
        this.rootLayout = (com.solreto.zx.common.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.REQ_DELETE.setTag(null);
        this.signedUp.setTag(null);
        // Registers this binding on the root view so the binding can be retrieved from it.
        setRootTag(root);
        // Called after every field is set, since the pass it schedules touches these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending 0x1; that is harmless because 0x2
                // alone satisfies the 0x3 test and the pass reapplies the current listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x2 right after construction until the first
            // pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known here and it must be an OnClickListener, else the cast
        // throws. Unknown ids report false so the caller can tell nothing was set.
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
        // The field is written first, so a pass triggered by the bit below already reads this
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear that variable 1 changed. requestRebind only schedules the pass,
        // so back-to-back calls cost one executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock so a concurrent setter either lands before it (and is
        // applied now) or after it (and sets a fresh bit for another pass).
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Runs when bit 0x1 (listener changed), bit 0x2 (full pass) or both are set. For example,
        // dirty value 0x3 gives 0x3 & 0x3 = 3, so it runs once for both.
        if ((dirtyFlags & 0x3L) != 0) {

            // Every one of the twelve views gets the same listener instance, so the listener has
            // to tell them apart itself, for example by view id. A null listener clears them all.
            this.ivUserPhoto.setOnClickListener(clickListener);
            this.tvGender.setOnClickListener(clickListener);
            this.ivNationalFlag.setOnClickListener(clickListener);
            this.tvAddress.setOnClickListener(clickListener);
            this.tvDate.setOnClickListener(clickListener);
            this.tvIndustry.setOnClickListener(clickListener);
            this.tvLanguage.setOnClickListener(clickListener);
            this.tvVenueRegion.setOnClickListener(clickListener);
            this.tvStartDate.setOnClickListener(clickListener);
            this.tvContent.setOnClickListener(clickListener);
            this.REQ_DELETE.setOnClickListener(clickListener);
            this.signedUp.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
