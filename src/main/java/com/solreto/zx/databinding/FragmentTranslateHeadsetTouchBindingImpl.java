/*
 * Wires the views of one fragment layout to a shared click listener through a dirty-flag rebind
 * cycle. The constructor fills a 40-slot array from the view tree, passes it to the base class as
 * typed fields, clears the tags of eleven tagged views and invalidates the binding.
 * setClickListener and setVariable store the listener, set bit 0x1 and request a rebind.
 * executeBindings takes the bits under the lock and, when bit 0x1 or 0x2 is set, gives the
 * listener to eleven views, one of which is found by ID rather than by tag.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentTranslateHeadsetTouchBindingImpl extends FragmentTranslateHeadsetTouchBinding {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 through 39 are filled by view ID and slots 0 through 10 by binding tag; slot 11
     * (layoutNeterror) is found by ID yet still receives the listener in executeBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutNeterror, 11);
        sViewsWithIds.put(R.id.topView, 12);
        sViewsWithIds.put(R.id.layTitleTransFrom, 13);
        sViewsWithIds.put(R.id.ivLeftArrow, 14);
        sViewsWithIds.put(R.id.tvTransFrom, 15);
        sViewsWithIds.put(R.id.ivLeft, 16);
        sViewsWithIds.put(R.id.layTitleTransTo, 17);
        sViewsWithIds.put(R.id.ivRightArrow, 18);
        sViewsWithIds.put(R.id.tvTransTo, 19);
        sViewsWithIds.put(R.id.ivRight, 20);
        sViewsWithIds.put(R.id.layRefresh, 21);
        sViewsWithIds.put(R.id.rlData, 22);
        sViewsWithIds.put(R.id.clClickType, 23);
        sViewsWithIds.put(R.id.tvClickType, 24);
        sViewsWithIds.put(R.id.layBottom, 25);
        sViewsWithIds.put(R.id.line1, 26);
        sViewsWithIds.put(R.id.cl, 27);
        sViewsWithIds.put(R.id.ll, 28);
        sViewsWithIds.put(R.id.rl, 29);
        sViewsWithIds.put(R.id.layTranFrom, 30);
        sViewsWithIds.put(R.id.middleGuideline, 31);
        sViewsWithIds.put(R.id.vGuideline, 32);
        sViewsWithIds.put(R.id.layTranTo, 33);
        sViewsWithIds.put(R.id.mainGifView, 34);
        sViewsWithIds.put(R.id.tvAutoFixClickType, 35);
        sViewsWithIds.put(R.id.ivMainGif, 36);
        sViewsWithIds.put(R.id.tvMain, 37);
        sViewsWithIds.put(R.id.layInput, 38);
        sViewsWithIds.put(R.id.etTrans, 39);
    }
    // views
    @NonNull
    public final com.solreto.zx.common.PercentLinearLayout rootLayout;

    /**
     * The size 40 covers slot 39, the highest index the other constructor reads; lowering it would
     * make that read fail.
     */
    public FragmentTranslateHeadsetTouchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public FragmentTranslateHeadsetTouchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable data fields are tracked; each cast depends on its position
        // matching the base constructor's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (com.solreto.zx.weight.OnOfflineSwitchView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (me.grantland.widget.AutofitTextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (me.grantland.widget.AutofitTextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            );
        // Clears the tags of the tagged views after capture; views filled by ID are not touched
        // here.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        // The root sits in slot 0 and must be a PercentLinearLayout, or this cast throws.
        this.rootLayout = (com.solreto.zx.common.PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        // Ties the binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules an initial pass, so listeners are applied even before setClickListener is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so a full rebind needs no
                // other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are cleared only in executeBindings, so a non-zero value means a pass is still
            // owed.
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
            // A non-listener object fails this cast with ClassCastException; null is accepted.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is not part of this layout, and the false result reports that to the
            // caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Stored before the bit is set, so a pass triggered by the bit never sees the old
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields this is never asked to react, so it reports no rebind needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a concurrent setClickListener
        // either lands in this snapshot or sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after setClickListener the bits are 0x1, and 0x1 & 0x3 = 1, so all eleven views
        // get the new listener; a null listener is applied the same way.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonOne.setOnClickListener(clickListener);
            this.buttonTwo.setOnClickListener(clickListener);
            this.layoutOne.setOnClickListener(clickListener);
            this.layoutTwo.setOnClickListener(clickListener);
            this.imageOne.setOnClickListener(clickListener);
            this.imageTwo.setOnClickListener(clickListener);
            this.imageThree.setOnClickListener(clickListener);
            this.imageFour.setOnClickListener(clickListener);
            this.imageFive.setOnClickListener(clickListener);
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
