/*
 * Declares the typed view handles for a call setup form. It has radio groups for mode and role
 * with their buttons, check boxes for auto-accept and joining RTC, and an enter button. Edit
 * fields take the local and owner user ids, resolution width and height, and frame rate. The class
 * holds no variables or listener field: it only stores the views handed to its constructor. Its
 * inflate overloads all reach inflateInternal with this layout.
 */
package com.solreto.zx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solreto.zx.R;
/**
 * Binding of activity_main_call (call settings: mode, role, user ids, resolution and frame rate).
 */
public abstract class ActivityMainCallBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton btnAudience;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton btnBroadcaster;

    @NonNull
    public final android.widget.Button btnEnter;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton btnOneToOne;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton btnShow;

    /**
     * Check-box state is read from these views directly; nothing here binds it to a variable.
     */
    @NonNull
    public final android.widget.CheckBox cbAutoAccept;

    @NonNull
    public final android.widget.CheckBox cbJoinRTC;

    /**
     * etFps is a plain EditText, while the other four inputs are AppCompatEditText, which extends
     * EditText. Code that treats all five alike should use the EditText type.
     */
    @NonNull
    public final android.widget.EditText etFps;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etLocalUid;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etOwnerUid;

    /**
     * These fields are stored only and no input is checked here, so empty or non-numeric text
     * reaches whatever code reads them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etResolutionHeight;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etResolutionWidth;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFrameRate;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutResolution;

    @NonNull
    public final android.widget.RadioGroup rgMode;

    @NonNull
    public final android.widget.RadioGroup rgRole;

    @NonNull
    public final android.widget.TextView tvFps;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLocalUid;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvOwnerUid;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvResolutionX;

    /**
     * The parameters are in the order of the casts in ActivityMainCallBindingImpl.
     */
    public ActivityMainCallBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatRadioButton btnAudience, androidx.appcompat.widget.AppCompatRadioButton btnBroadcaster, android.widget.Button btnEnter, androidx.appcompat.widget.AppCompatRadioButton btnOneToOne, androidx.appcompat.widget.AppCompatRadioButton btnShow, android.widget.CheckBox cbAutoAccept, android.widget.CheckBox cbJoinRTC, android.widget.EditText etFps, androidx.appcompat.widget.AppCompatEditText etLocalUid, androidx.appcompat.widget.AppCompatEditText etOwnerUid, androidx.appcompat.widget.AppCompatEditText etResolutionHeight, androidx.appcompat.widget.AppCompatEditText etResolutionWidth, androidx.constraintlayout.widget.ConstraintLayout layoutFrameRate, androidx.constraintlayout.widget.ConstraintLayout layoutResolution, android.widget.RadioGroup rgMode, android.widget.RadioGroup rgRole, android.widget.TextView tvFps, com.google.android.material.textview.MaterialTextView tvLocalUid, com.google.android.material.textview.MaterialTextView tvOwnerUid, com.google.android.material.textview.MaterialTextView tvResolutionX) {
        // Each argument goes straight to the field of the same name; unlike the video call
        // bindings, there are no alias fields here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAudience = btnAudience;
        this.btnBroadcaster = btnBroadcaster;
        this.btnEnter = btnEnter;
        this.btnOneToOne = btnOneToOne;
        this.btnShow = btnShow;
        this.cbAutoAccept = cbAutoAccept;
        this.cbJoinRTC = cbJoinRTC;
        this.etFps = etFps;
        this.etLocalUid = etLocalUid;
        this.etOwnerUid = etOwnerUid;
        this.etResolutionHeight = etResolutionHeight;
        this.etResolutionWidth = etResolutionWidth;
        this.layoutFrameRate = layoutFrameRate;
        this.layoutResolution = layoutResolution;
        this.rgMode = rgMode;
        this.rgRole = rgRole;
        this.tvFps = tvFps;
        this.tvLocalUid = tvLocalUid;
        this.tvOwnerUid = tvOwnerUid;
        this.tvResolutionX = tvResolutionX;
    }

    @NonNull
    public static ActivityMainCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app installed one
        // through setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic argument fixes the return type; the binding itself comes from
        // inflateInternal for R.layout.activity_main_call.
        return ViewDataBinding.<ActivityMainCallBinding>inflateInternal(inflater, R.layout.activity_main_call, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and left unattached; the caller adds the root.
        return inflate(inflater, null, false);
    }
}
