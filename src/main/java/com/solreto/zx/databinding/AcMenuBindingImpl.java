/*
 * Fills AcMenuBinding from an inflated ac_menu tree and keeps nine views wired to the shared click
 * listener. mapBindings gathers views into 25 slots using the ids in sViewsWithIds, and the
 * private constructor casts slots 1 to 24 into the parent's fields. setClickListener and
 * invalidateAll only set bits in mDirtyFlags and request a rebind; no view is touched until
 * executeBindings runs and reapplies the listener when a tested bit is set.
 */
package com.solreto.zx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout ac_menu: views are found by id (sViewsWithIds); the root carries the layout tag.
 */
public class AcMenuBindingImpl extends AcMenuBinding {

    /**
     * There are no included layouts, so mapBindings resolves every slot from this layout's own
     * ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 24 with no gaps. They must match both the casts below and the
     * slot count passed to mapBindings, so adding an id means raising that count from 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solreto.zx.R.id.img_back, 1);
        sViewsWithIds.put(com.solreto.zx.R.id.deviceLayout, 2);
        sViewsWithIds.put(com.solreto.zx.R.id.deviceInfoLayout, 3);
        sViewsWithIds.put(com.solreto.zx.R.id.tvDeviceType, 4);
        sViewsWithIds.put(com.solreto.zx.R.id.deviceNameLayout, 5);
        sViewsWithIds.put(com.solreto.zx.R.id.tvDeviceName, 6);
        sViewsWithIds.put(com.solreto.zx.R.id.tvConnectStatus, 7);
        sViewsWithIds.put(com.solreto.zx.R.id.rlDisConnect, 8);
        sViewsWithIds.put(com.solreto.zx.R.id.expirationLayout, 9);
        sViewsWithIds.put(com.solreto.zx.R.id.tvExpirationDate, 10);
        sViewsWithIds.put(com.solreto.zx.R.id.expirationHintView, 11);
        sViewsWithIds.put(com.solreto.zx.R.id.dialogueView, 12);
        sViewsWithIds.put(com.solreto.zx.R.id.tvTranslationEngine, 13);
        sViewsWithIds.put(com.solreto.zx.R.id.tvTranslationTime, 14);
        sViewsWithIds.put(com.solreto.zx.R.id.rlRedeem, 15);
        sViewsWithIds.put(com.solreto.zx.R.id.tvRedeemTitle, 16);
        sViewsWithIds.put(com.solreto.zx.R.id.tvRedeemTime, 17);
        sViewsWithIds.put(com.solreto.zx.R.id.langView, 18);
        sViewsWithIds.put(com.solreto.zx.R.id.settingView, 19);
        sViewsWithIds.put(com.solreto.zx.R.id.useView, 20);
        sViewsWithIds.put(com.solreto.zx.R.id.tvInstructionsTitle, 21);
        sViewsWithIds.put(com.solreto.zx.R.id.audioUseView, 22);
        sViewsWithIds.put(com.solreto.zx.R.id.vipView, 23);
        sViewsWithIds.put(com.solreto.zx.R.id.macView, 24);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * executeBindings never sees this initial value, because the constructor calls invalidateAll,
     * which replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AcMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots = slot 0 for the root plus the 24 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private AcMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[24]
        );
        // Slot 0 is cast to LinearLayout, so the root of ac_menu must stay a LinearLayout or
        // construction throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. Together with 0x1 for the listener, these are the only
            // bits executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, and again after each
            // setClickListener until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is handled, and it is routed to setClickListener. A wrongly typed
        // value throws ClassCastException, and other ids return false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind coalesces calls: several setClickListener calls before the next frame lead
        // to one executeBindings that applies the last listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (localFieldCount 0), so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under one lock, so a bit set during this pass
            // survives for the next one.
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = clickListener;
        // Example: setClickListener sets 0x1, and 0x1 & 0x3 = 1, so all nine views get the new
        // listener; flags of 0 skip the block entirely.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same instance, null included, goes to every one of the nine views, so clearing
            // the listener clears it on all of them.
            this.audioUseView.setOnClickListener(listener);
            this.imgBack.setOnClickListener(listener);
            this.langView.setOnClickListener(listener);
            this.macView.setOnClickListener(listener);
            this.rlDisConnect.setOnClickListener(listener);
            this.rlRedeem.setOnClickListener(listener);
            this.settingView.setOnClickListener(listener);
            this.useView.setOnClickListener(listener);
            this.vipView.setOnClickListener(listener);
        }
    }
}
