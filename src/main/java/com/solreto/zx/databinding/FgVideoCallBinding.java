/*
 * Exposes no view fields for fg_video_call, only the root through getRoot(). The inflate overloads
 * let DataBindingUtil build the generated subclass for this layout.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fg_video_call (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class FgVideoCallBinding extends ViewDataBinding {
    /**
     * Adds nothing to the base constructor, since the layout has no id-mapped views.
     */
    public FgVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FgVideoCallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and the generic result needs no cast.
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.fg_video_call, root, attachToRoot);
    }

    @NonNull
    public static FgVideoCallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The result is detached, so the caller must attach getRoot().
        return inflate(inflater, null, false);
    }
}
