/*
 * Holds typed references to the call_bottom_menu views: a Chronometer and seven ImageViews.
 * Instances come from the inflate overloads, which let DataBindingUtil create the generated
 * subclass. That subclass casts the views it located and passes them to the constructor in the
 * declared order. No variables or listeners are declared, so the binding only exposes views and
 * binds nothing by itself.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout call_bottom_menu (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class CallBottomMenuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Chronometer mChronometer;

    @NonNull
    public final android.widget.ImageView mIvRefuse;

    @NonNull
    public final android.widget.ImageView mIvAccept;

    @NonNull
    public final android.widget.ImageView mIvVoice;

    @NonNull
    public final android.widget.ImageView mIvMicOpen;

    @NonNull
    public final android.widget.ImageView mIvSpeakOn;

    @NonNull
    public final android.widget.ImageView mIvRotate;

    @NonNull
    public final android.widget.ImageView mIvHungup;

    /**
     * Seven parameters share the ImageView type, so swapping two arguments still compiles and
     * stores the wrong views in those fields.
     */
    public CallBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Chronometer mChronometer, android.widget.ImageView mIvRefuse, android.widget.ImageView mIvAccept, android.widget.ImageView mIvVoice, android.widget.ImageView mIvMicOpen, android.widget.ImageView mIvSpeakOn, android.widget.ImageView mIvRotate, android.widget.ImageView mIvHungup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mChronometer = mChronometer;
        this.mIvRefuse = mIvRefuse;
        this.mIvAccept = mIvAccept;
        this.mIvVoice = mIvVoice;
        this.mIvMicOpen = mIvMicOpen;
        this.mIvSpeakOn = mIvSpeakOn;
        this.mIvRotate = mIvRotate;
        this.mIvHungup = mIvHungup;
    }

    @NonNull
    public static CallBottomMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate uses the default component and, being generic, returns the
        // binding typed as this class without a cast.
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.call_bottom_menu, root, attachToRoot);
    }

    @NonNull
    public static CallBottomMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The result is detached, so the caller must add getRoot() to a parent.
        return inflate(inflater, null, false);
    }
}
