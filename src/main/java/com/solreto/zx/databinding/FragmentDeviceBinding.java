/*
 * Holds final references to the views of the fragment_device layout and the click listener that
 * its concrete subclass applies to the three card containers. The static inflate methods inflate
 * that layout through the data binding library and return the resulting binding as this type.
 * FragmentDeviceBindingImpl passes its mapped views to the constructor in parameter order, and it
 * implements setClickListener so that a new listener also schedules a rebind.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeviceBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardMiddle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardTop;
    @NonNull
    public final android.view.View fakeStatusBar;
    @NonNull
    public final android.widget.ImageView ivGlasses;
    @NonNull
    public final android.widget.ImageView ivHeadset;
    @NonNull
    public final android.widget.ImageView ivTranslationStick;
    /**
     * Written by the subclass's setClickListener and read by its executeBindings. It is null until
     * a listener is set.
     */
    public android.view.View.OnClickListener mClickListener;
    /**
     * Parameter order is what the subclass relies on. cardBottom, cardMiddle and cardTop share one
     * type, so swapping any two of them would still compile.
     */
    public FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cardBottom
        , androidx.constraintlayout.widget.ConstraintLayout cardMiddle
        , androidx.constraintlayout.widget.ConstraintLayout cardTop
        , android.view.View fakeStatusBar
        , android.widget.ImageView ivGlasses
        , android.widget.ImageView ivHeadset
        , android.widget.ImageView ivTranslationStick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBottom = cardBottom;
        this.cardMiddle = cardMiddle;
        this.cardTop = cardTop;
        this.fakeStatusBar = fakeStatusBar;
        this.ivGlasses = ivGlasses;
        this.ivHeadset = ivHeadset;
        this.ivTranslationStick = ivTranslationStick;
    }
    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind, not just store the
     * value.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

@NonNull
    public static FragmentDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static FragmentDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding class registered for this layout. The cast succeeds
        // only for this type or a subclass.
        return (FragmentDeviceBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.solreto.zx.R.layout.fragment_device, root, attachToRoot, component);
    }

}
