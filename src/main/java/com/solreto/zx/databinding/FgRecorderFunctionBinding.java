/*
 * Holds typed references to the fg_recorder_function views: two ImageViews and five LinearLayouts,
 * plus one click-listener variable. The generated subclass stores the listener through
 * setClickListener and applies it to all seven views in its binding pass, so a single listener
 * must tell them apart, for example by view id. Instances come from the inflate overloads through
 * DataBindingUtil.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fg_recorder_function (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class FgRecorderFunctionBinding extends ViewDataBinding {
    /** Applied to the clickable views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivMenu;

    /**
     * The five LinearLayout fields share one type, so the constructor's parameter order, not the
     * compiler, keeps each view in its own field.
     */
    @NonNull
    public final android.widget.LinearLayout onlineTranscription;

    @NonNull
    public final android.widget.LinearLayout offlineTranscription;

    @NonNull
    public final android.widget.LinearLayout onlineSi;

    @NonNull
    public final android.widget.LinearLayout offlineSi;

    @NonNull
    public final android.widget.LinearLayout recordingOnly;

    public FgRecorderFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivMenu, android.widget.LinearLayout onlineTranscription, android.widget.LinearLayout offlineTranscription, android.widget.LinearLayout onlineSi, android.widget.LinearLayout offlineSi, android.widget.LinearLayout recordingOnly) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.onlineTranscription = onlineTranscription;
        this.offlineTranscription = offlineTranscription;
        this.onlineSi = onlineSi;
        this.offlineSi = offlineSi;
        this.recordingOnly = recordingOnly;
    }

    /**
     * Returns the stored listener even if its rebind is still pending.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Abstract so the subclass can mark the listener dirty and schedule a rebind as well as
     * storing it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FgRecorderFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and the generic result needs no cast.
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.fg_recorder_function, root, attachToRoot);
    }

    @NonNull
    public static FgRecorderFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The result is detached, so the caller must attach getRoot().
        return inflate(inflater, null, false);
    }
}
