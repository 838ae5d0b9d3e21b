/*
 * Holds the inflated ac_mini_translator layout and exposes its single FragmentContainerView as
 * container; the two inflate overloads are the entry points, and the shorter one passes no parent
 * and does not attach.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout ac_mini_translator (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class AcMiniTranslatorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView container;

    /**
     * The subclass passes the view it found for the container id, so the field is filled once here
     * and stays fixed after construction.
     */
    public AcMiniTranslatorBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static AcMiniTranslatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.ac_mini_translator, root, attachToRoot);
    }

    @NonNull
    public static AcMiniTranslatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
