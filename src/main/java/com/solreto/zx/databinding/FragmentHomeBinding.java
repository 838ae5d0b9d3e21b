/*
 * Abstract binding for a layout whose only bound view is a FragmentContainerView, with a nullable
 * click-listener field and an abstract setter for it. The static inflate methods inflate the
 * layout and return the binding created for it, either with the default binding component or with
 * one the caller supplies.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setClickListener; nothing shown here reads it.
     */
    @Nullable
    public View.OnClickListener clickListener;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Uses the process-wide default binding component from DataBindingUtil. attachToRoot has the
     * usual LayoutInflater meaning, and root may be null.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding class registered for it,
        // typed here as FragmentHomeBinding.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.solreto.zx.R.layout.fragment_home, root, attachToRoot, component);
    }

}
