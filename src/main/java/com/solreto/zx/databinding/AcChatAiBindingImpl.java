/*
 * Builds the AI chat screen's binding on top of AcChatAiBinding. The constructor maps the inflated
 * layout into a 38-slot array, passes 37 of the views to the base constructor and keeps the root
 * PercentLinearLayout as mboundView0. One click listener is the only variable: setting it marks a
 * dirty bit and requests a rebind, and executeBindings later gives that listener to two buttons,
 * two layouts, five images and the switch view. The methods here touch the dirty bits only inside
 * synchronized(this).
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.weight.OnOfflineSwitchView;

import me.grantland.widget.AutofitTextView;

public class AcChatAiBindingImpl extends AcChatAiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 11 to 37; slot 0 is the root and slots 1 to 10 come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    public final PercentLinearLayout mboundView0;

    public AcChatAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: the root, ten tagged views and the 27 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public AcChatAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 37 casts line up one-for-one with the base constructor's parameters. Reordering
        // either side breaks construction with ClassCastException, or swaps views of the same type
        // without error. A view mapBindings did not find stays null in the array.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (Button) bindings[10]
                , (Guideline) bindings[25]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (EditText) bindings[37]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[15]
                , (ImageView) bindings[13]
                , (ImageView) bindings[34]
                , (ImageView) bindings[2]
                , (ImageView) bindings[19]
                , (ImageView) bindings[17]
                , (ConstraintLayout) bindings[24]
                , (RelativeLayout) bindings[36]
                , (SwipeRefreshLayout) bindings[20]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[16]
                , (ImageView) bindings[28]
                , (ImageView) bindings[31]
                , (Guideline) bindings[26]
                , (LinearLayout) bindings[32]
                , (Guideline) bindings[29]
                , (OnOfflineSwitchView) bindings[8]
                , (Guideline) bindings[27]
                , (RecyclerView) bindings[21]
                , (ConstraintLayout) bindings[11]
                , (AutofitTextView) bindings[33]
                , (TextView) bindings[23]
                , (AutofitTextView) bindings[35]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (Guideline) bindings[30]
                );
        // Only the ten tagged views and the root have binding tags to clear; id-found views are
        // left as they are.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchView.setTag(null);
        // Links the root to this binding so the binding can be found from the view.
        setRootTag(root);
        // The dirty-flag initializer has already run by now, so this sets the flags to 0x2 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; assigning rather than OR-ing is enough because
                // executeBindings treats 0x2 and 0x3 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id passed to notifyPropertyChanged in setClickListener; other ids
        // return false. A value that is not a View.OnClickListener throws ClassCastException.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR preserves bit 1, so a listener set before the first bind yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 1 changed before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a listener set while the views are updated
        // raises its bit again rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // All ten views receive the same object, so one listener handles clicks from every one of
        // them; a null listener clears them all.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(clickListener);
            this.secondButton.setOnClickListener(clickListener);
            this.firstLayout.setOnClickListener(clickListener);
            this.secondLayout.setOnClickListener(clickListener);
            this.firstImage.setOnClickListener(clickListener);
            this.secondImage.setOnClickListener(clickListener);
            this.thirdImage.setOnClickListener(clickListener);
            this.fourthImage.setOnClickListener(clickListener);
            this.fifthImage.setOnClickListener(clickListener);
            this.switchView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
