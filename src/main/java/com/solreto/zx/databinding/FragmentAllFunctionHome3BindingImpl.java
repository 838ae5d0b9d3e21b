/*
 * Wires the views of the fragment_all_function_home3 layout into the fields of
 * FragmentAllFunctionHome3Binding and keeps one click listener applied to fifteen of them. The
 * first constructor has mapBindings collect the views into a 44-slot array. The second constructor
 * passes those slots to the superclass in its parameter order, clears the tags used to find them
 * and requests the first binding pass. Later calls to setClickListener or invalidateAll set dirty
 * bits under the instance lock. The next executeBindings consumes those bits and reassigns the
 * listener.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentAllFunctionHome3BindingImpl extends FragmentAllFunctionHome3Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 16 to 43 are looked up by view id through this table. Slots 0 to 15 are absent
        // from it and come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainIc, 16);
        sViewsWithIds.put(R.id.clLogDesc, 17);
        sViewsWithIds.put(R.id.tvLog, 18);
        sViewsWithIds.put(R.id.vb, 19);
        sViewsWithIds.put(R.id.gl1, 20);
        sViewsWithIds.put(R.id.gl2, 21);
        sViewsWithIds.put(R.id.gl3, 22);
        sViewsWithIds.put(R.id.ivChat, 23);
        sViewsWithIds.put(R.id.tvChat, 24);
        sViewsWithIds.put(R.id.googleContainer, 25);
        sViewsWithIds.put(R.id.gl4, 26);
        sViewsWithIds.put(R.id.gl5, 27);
        sViewsWithIds.put(R.id.gl6, 28);
        sViewsWithIds.put(R.id.ivVideo, 29);
        sViewsWithIds.put(R.id.tvVideo, 30);
        sViewsWithIds.put(R.id.chinaContainer, 31);
        sViewsWithIds.put(R.id.gl55, 32);
        sViewsWithIds.put(R.id.gl62, 33);
        sViewsWithIds.put(R.id.ivVideo2, 34);
        sViewsWithIds.put(R.id.tvVideo2, 35);
        sViewsWithIds.put(R.id.gl3AI, 36);
        sViewsWithIds.put(R.id.ivAI, 37);
        sViewsWithIds.put(R.id.tvAI, 38);
        sViewsWithIds.put(R.id.ivHeadsetLeft, 39);
        sViewsWithIds.put(R.id.ivHeadset, 40);
        sViewsWithIds.put(R.id.ivTranslationStick, 41);
        sViewsWithIds.put(R.id.ivTranslationMini, 42);
        sViewsWithIds.put(R.id.banner, 43);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public FragmentAllFunctionHome3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots, because the highest slot used is 43 (banner) and slots start at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order. For example,
     * the second argument, bindings[12], becomes cardFour, and the twelfth, bindings[1], becomes
     * cardEight. Each cast must match the type at that position, or construction fails with
     * ClassCastException.
     */
    public FragmentAllFunctionHome3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solreto.zx.weight.banner.Banner) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (me.grantland.widget.AutofitTextView) bindings[38]
            , (me.grantland.widget.AutofitTextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (me.grantland.widget.AutofitTextView) bindings[3]
            , (me.grantland.widget.AutofitTextView) bindings[30]
            , (me.grantland.widget.AutofitTextView) bindings[35]
            , (android.view.View) bindings[19]
            );
        // Clears the tags on the fifteen tag-found views and then on the root, so the binding
        // markers are not left behind as ordinary view tags. The views found by id are left alone.
        this.cardFour.setTag(null);
        this.cardFive.setTag(null);
        this.cardOne.setTag(null);
        this.cardSeven.setTag(null);
        this.cardSix.setTag(null);
        this.cardThree.setTag(null);
        this.cardTwelve.setTag(null);
        this.cardTwo.setTag(null);
        this.cardTen.setTag(null);
        this.cardEight.setTag(null);
        this.cardNine.setTag(null);
        this.cardEleven.setTag(null);
        this.ivLogo.setTag(null);
        // The layout root is slot 0 and is cast to ScrollView, so a different root type fails
        // here.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.layoutAiFooter.setTag(null);
        this.tvChinaLabel.setTag(null);
        // Registers this binding on the root view, then invalidates so the listener gets applied
        // on the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with bit 0x2 rather than adding to them. That is enough,
                // since executeBindings reacts to either low bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still owed. They are only cleared inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts variable id 1 alone and forwards it to setClickListener. Any other id leaves the
        // state unchanged and returns false. The cast throws ClassCastException for an object that
        // is not an OnClickListener.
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
        // The listener field is written first and bit 0x1 afterwards. A pass that sees the bit
        // will therefore read the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields, no field change can make the views stale.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. Bits set by another thread afterwards
        // survive for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        // Any of 0x1, 0x2 or 0x3 passes the 0x3 mask and reassigns the same listener to all
        // fifteen views. Passing null clears them all.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardFour.setOnClickListener(ClickListener);
            this.cardFive.setOnClickListener(ClickListener);
            this.cardOne.setOnClickListener(ClickListener);
            this.cardSeven.setOnClickListener(ClickListener);
            this.cardSix.setOnClickListener(ClickListener);
            this.cardThree.setOnClickListener(ClickListener);
            this.cardTwelve.setOnClickListener(ClickListener);
            this.cardTwo.setOnClickListener(ClickListener);
            this.cardTen.setOnClickListener(ClickListener);
            this.cardEight.setOnClickListener(ClickListener);
            this.cardNine.setOnClickListener(ClickListener);
            this.cardEleven.setOnClickListener(ClickListener);
            this.ivLogo.setOnClickListener(ClickListener);
            this.layoutAiFooter.setOnClickListener(ClickListener);
            this.tvChinaLabel.setOnClickListener(ClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
