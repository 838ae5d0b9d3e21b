/*
 * Holds typed references to the fg_recorder_home views: the root LinearLayout, an IndexViewPager,
 * and two RelativeLayouts that each have an ImageView and a TextView, plus one click-listener
 * variable. The generated subclass stores the listener via setClickListener and applies it in its
 * binding pass. Instances come from the inflate overloads through DataBindingUtil.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fg_recorder_home (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class FgRecorderHomeBinding extends ViewDataBinding {
    /** Applied to the clickable views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * This is the layout's root view itself, so it is the same object as getRoot().
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final com.solreto.zx.weight.IndexViewPager viewPager;

    @NonNull
    public final android.widget.RelativeLayout rlFunction;

    @NonNull
    public final android.widget.ImageView ivFunction;

    @NonNull
    public final android.widget.TextView tvFunction;

    @NonNull
    public final android.widget.RelativeLayout rlAllRecorder;

    @NonNull
    public final android.widget.ImageView ivFile;

    @NonNull
    public final android.widget.TextView tvFile;

    public FgRecorderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, com.solreto.zx.weight.IndexViewPager viewPager, android.widget.RelativeLayout rlFunction, android.widget.ImageView ivFunction, android.widget.TextView tvFunction, android.widget.RelativeLayout rlAllRecorder, android.widget.ImageView ivFile, android.widget.TextView tvFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.rlFunction = rlFunction;
        this.ivFunction = ivFunction;
        this.tvFunction = tvFunction;
        this.rlAllRecorder = rlAllRecorder;
        this.ivFile = ivFile;
        this.tvFile = tvFile;
    }

    /**
     * Returns the stored listener even if the rebind that applies it is still pending.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Abstract so the subclass can mark the listener dirty and request a rebind as well as storing
     * it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FgRecorderHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and the generic result needs no cast.
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.fg_recorder_home, root, attachToRoot);
    }

    @NonNull
    public static FgRecorderHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The result is detached, so the caller must attach getRoot().
        return inflate(inflater, null, false);
    }
}
