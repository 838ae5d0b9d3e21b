/*
 * Attaches a single click listener to four views of a layout whose root is a
 * PercentRelativeLayout. The constructor maps the layout into a 14-slot array and passes the views
 * to the superclass by position. It clears the tags on the bound views and root, registers the
 * binding on the root, and marks everything dirty. Setting the listener marks bit 0 under the
 * object lock and schedules a pass. executeBindings then takes and clears the flags and reattaches
 * the listener.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solreto.zx.R;

public class FragmentHeadsetConnectBindingImpl extends FragmentHeadsetConnectBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views fill slots 5 to 13; slots 1 to 4 are left for views found by their layout
        // tags.
        sViewsWithIds.put(R.id.rlTop, 5);
        sViewsWithIds.put(R.id.ivHelpGif, 6);
        sViewsWithIds.put(R.id.llConnecting, 7);
        sViewsWithIds.put(R.id.ivConnectGif, 8);
        sViewsWithIds.put(R.id.tvConnecting, 9);
        sViewsWithIds.put(R.id.llBluetoothNoOpen, 10);
        sViewsWithIds.put(R.id.tvBluetoothNoOpen, 11);
        sViewsWithIds.put(R.id.llBluetoothNoConnect, 12);
        sViewsWithIds.put(R.id.tvBluetoothNoConnect, 13);
    }

    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout rootLayout;

    // bit 0 (0x1L): clickListener changed; bit 1 (0x2L): full rebind requested
    public long dirtyFlags = -1L;

    public FragmentHeadsetConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13, the largest being tvBluetoothNoConnect at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentHeadsetConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the superclass parameters: bindings[1] becomes ivBack, [2] ivRefresh, [3]
        // llSettings and [4] llRetry. These are the four slots not in the id table, and the same
        // four views that receive the listener. The other slots follow the id table, for example
        // [5] rlTop and [13] tvBluetoothNoConnect.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
        );
        this.ivBack.setTag(null);
        this.ivRefresh.setTag(null);
        // Slot 0 is always the layout root.
        this.rootLayout = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llRetry.setTag(null);
        this.llSettings.setTag(null);
        // Registers the binding on the root, then sets the flags to 0x2 so the first pass wires
        // the listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // setClickListener.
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
        // Only variable id 1 is accepted; other ids return false and leave the state unchanged.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is stored first, then bit 0 is set under the lock, then a rebind is requested,
        // so the scheduled pass sees both the flag and the new value.
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a listener set after this point triggers a
        // fresh pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Runs on bit 0 or bit 1. All four views share one listener instance, so the listener must
        // tell them apart, for example by view id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivRefresh.setOnClickListener(clickListener);
            this.llRetry.setOnClickListener(clickListener);
            this.llSettings.setOnClickListener(clickListener);
        }
    }
}
