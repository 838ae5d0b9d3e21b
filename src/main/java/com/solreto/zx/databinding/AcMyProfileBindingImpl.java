/*
 * Connects ac_my_profile's views to one shared click listener. mapBindings fills a 22-slot array
 * from the id map, and the private constructor hands slots 1 to 21 to the superclass fields in
 * that order while the ScrollView root stays here. setClickListener and invalidateAll set dirty
 * bits and request a rebind. The pass then reads and clears the bits under the lock before setting
 * the listener on sixteen views.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout ac_my_profile: views are found by id (sViewsWithIds); the root carries the layout tag.
 */
public class AcMyProfileBindingImpl extends AcMyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index n here must equal the bindings[n] that the private constructor casts; rlLogin at 3
        // becomes the loginLayout field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.img_back, 1);
        sViewsWithIds.put(com.solreto.zx.R.id.tvTitle, 2);
        sViewsWithIds.put(com.solreto.zx.R.id.rlLogin, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.tvProfile, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.llRecharge, 5);
        sViewsWithIds.put(com.solreto.zx.R.id.llRechargeDetail, 6);
        sViewsWithIds.put(com.solreto.zx.R.id.llRedeem, 7);
        sViewsWithIds.put(com.solreto.zx.R.id.clPurchase, 8);
        sViewsWithIds.put(com.solreto.zx.R.id.rlPurchase, 9);
        sViewsWithIds.put(com.solreto.zx.R.id.onlineExpireView, 10);
        sViewsWithIds.put(com.solreto.zx.R.id.tvOnlineExpireDate, 11);
        sViewsWithIds.put(com.solreto.zx.R.id.offlineExpireView, 12);
        sViewsWithIds.put(com.solreto.zx.R.id.tvOfflineExpireDate, 13);
        sViewsWithIds.put(com.solreto.zx.R.id.langView, 14);
        sViewsWithIds.put(com.solreto.zx.R.id.manualView, 15);
        sViewsWithIds.put(com.solreto.zx.R.id.offlineManagerView, 16);
        sViewsWithIds.put(com.solreto.zx.R.id.shareView, 17);
        sViewsWithIds.put(com.solreto.zx.R.id.feedView, 18);
        sViewsWithIds.put(com.solreto.zx.R.id.useView, 19);
        sViewsWithIds.put(com.solreto.zx.R.id.useHistoryView, 20);
        sViewsWithIds.put(com.solreto.zx.R.id.settingView, 21);
    }

    /**
     * Slot 0 of the bindings array, cast to ScrollView, so a different root type makes the
     * constructor throw ClassCastException.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Bit 0x1 means the listener changed and 0x2 means invalidate all; -1 sets every bit until the
     * constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AcMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AcMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[21]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout's tag on the root; setRootTag then attaches this binding to that root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the listener, possibly still null, is applied even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough: 0x2 alone passes the 0x3 mask, so a pending listener
            // change is still applied from the current field.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 goes to setClickListener, the same id it reports through
        // notifyPropertyChanged; other ids return false, and a non-listener value throws
        // ClassCastException.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed; the views themselves wait for
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener;
        // After setClickListener the flags are 0x1, and 0x1 & 0x3 is 1, so all sixteen views get
        // the listener. tvTitle, the two expire rows and their date texts are skipped. Passing
        // null clears the listener on all sixteen.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgBack.setOnClickListener(listener);
            this.loginLayout.setOnClickListener(listener);
            this.tvProfile.setOnClickListener(listener);
            this.llRecharge.setOnClickListener(listener);
            this.llRechargeDetail.setOnClickListener(listener);
            this.llRedeem.setOnClickListener(listener);
            this.clPurchase.setOnClickListener(listener);
            this.rlPurchase.setOnClickListener(listener);
            this.langView.setOnClickListener(listener);
            this.manualView.setOnClickListener(listener);
            this.offlineManagerView.setOnClickListener(listener);
            this.shareView.setOnClickListener(listener);
            this.feedView.setOnClickListener(listener);
            this.useView.setOnClickListener(listener);
            this.useHistoryView.setOnClickListener(listener);
            this.settingView.setOnClickListener(listener);
        }
    }
}
