/*
 * Holds the views of a video call screen, attaches one shared click listener to seven of them, and
 * drives an included bottom menu binding. Construction finds the views once through mapBindings.
 * After that, setClickListener, invalidateAll and bottom menu changes only set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, and reapplies the
 * listener when its bit or the full-rebind bit is set. The included CallBottomMenuBinding is local
 * field 0; invalidation, lifecycle owner and binding passes are passed on to it, and its pending
 * work counts as pending here.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AcVideoCallBindingImpl extends AcVideoCallBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 26 slots, the size later passed to mapBindings. The include entry puts the
        // call_bottom_menu layout inside the view in slot 6 and its binding into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(6, 
            new String[] {"call_bottom_menu"},
            new int[] {9},
            new int[] {com.solreto.zx.R.layout.call_bottom_menu});
        // Views without a binding tag are found by resource id and placed in slots 10 to 25; slots
        // 0 to 9 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.vRight, 10);
        sViewsWithIds.put(com.solreto.zx.R.id.vLeft, 11);
        sViewsWithIds.put(com.solreto.zx.R.id.vLeftBlack, 12);
        sViewsWithIds.put(com.solreto.zx.R.id.topView, 13);
        sViewsWithIds.put(com.solreto.zx.R.id.status_bar_height, 14);
        sViewsWithIds.put(com.solreto.zx.R.id.tvTransTo, 15);
        sViewsWithIds.put(com.solreto.zx.R.id.tvTransFrom, 16);
        sViewsWithIds.put(com.solreto.zx.R.id.ivCloseCamera, 17);
        sViewsWithIds.put(com.solreto.zx.R.id.guidelineHalf, 18);
        sViewsWithIds.put(com.solreto.zx.R.id.rlHalfBg, 19);
        sViewsWithIds.put(com.solreto.zx.R.id.rlContentHalf, 20);
        sViewsWithIds.put(com.solreto.zx.R.id.layInput, 21);
        sViewsWithIds.put(com.solreto.zx.R.id.etTrans, 22);
        sViewsWithIds.put(com.solreto.zx.R.id.llCallOtherHint, 23);
        sViewsWithIds.put(com.solreto.zx.R.id.tvCallWaitingReminderOne, 24);
        sViewsWithIds.put(com.solreto.zx.R.id.tvCallWaitingReminder, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivPreview;

    public AcVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public AcVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included bottom menu binding. A view
        // whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.solreto.zx.databinding.CallBottomMenuBinding) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Links the included binding to this one so its rebinds run through this binding.
        setContainedBinding(this.callBottomMenu);
        // Clears the binding tags that mapBindings read, leaving these views untagged.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivCameraSwitch.setTag(null);
        this.llCallControls.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivPreview = (android.widget.ImageView) bindings[1];
        this.ivPreview.setTag(null);
        this.ivHangUp.setTag(null);
        this.ivMute.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x4 alone means rebind everything, and it falls
                // inside the 0x6 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        callBottomMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (callBottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the id passed to notifyPropertyChanged below, is accepted; other ids return
        // false. A value that is not an OnClickListener throws ClassCastException.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks a new listener. Null is allowed and clears the listeners on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        callBottomMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBottomMenuChanged((com.solreto.zx.databinding.CallBottomMenuBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBottomMenuChanged(com.solreto.zx.databinding.CallBottomMenuBinding BottomMenu, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks bit 0x1 and returns true to request a rebind; other
            // field ids are ignored.
            case com.solreto.zx.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change made during the pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // After construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the listener is applied
        // even if it is null. Flags of only 0x1, from the bottom menu, skip this block.
        if ((dirtyFlags & 0x6L) != 0) {

            // The seven views share one listener, which must tell them apart by the View passed to
            // onClick.
            this.btnLeft.setOnClickListener(clickListener);
            this.btnRight.setOnClickListener(clickListener);
            this.ivAvatar.setOnClickListener(clickListener);
            this.ivCameraSwitch.setOnClickListener(clickListener);
            this.ivPreview.setOnClickListener(clickListener);
            this.ivHangUp.setOnClickListener(clickListener);
            this.ivMute.setOnClickListener(clickListener);
        }
        // Runs the included binding's own pending pass after this one's.
        executeBindingsOn(callBottomMenu);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callBottomMenu
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
