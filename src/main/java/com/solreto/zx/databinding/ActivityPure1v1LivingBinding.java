/*
 * Gives typed access to the views of the activity_pure1v1_living layout: three FrameLayout areas,
 * an EditText and three TextViews, three buttons, constraint guidelines and a statistics view.
 * Instances come only from the inflate overloads, which all end in ViewDataBinding.inflateInternal
 * with this layout's id. Because the class is abstract, that call returns a generated subclass,
 * which hands each located view to the constructor to store in a final field.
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
 * Binding of activity_pure1v1_living (a one-to-one live call: three video areas, target id and call buttons).
 */
public abstract class ActivityPure1v1LivingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCall;

    @NonNull
    public final android.widget.Button btnHangUp;

    @NonNull
    public final android.widget.Button btnQuitChannel;

    @NonNull
    public final android.widget.EditText etTargetUid;

    /**
     * Guidelines only position sibling views inside the ConstraintLayout and draw nothing
     * themselves.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline horizontal20;

    /**
     * Typed as plain View, so callers must cast it before using any more specific API.
     */
    @NonNull
    public final android.view.View statisticLayout;

    @NonNull
    public final android.widget.TextView tvCurrentId;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTargetUid;

    @NonNull
    public final android.widget.TextView tvText;

    @NonNull
    public final android.widget.FrameLayout vCenter;

    @NonNull
    public final android.widget.FrameLayout vLeft;

    @NonNull
    public final android.widget.FrameLayout vRight;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline vertical40;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline vertical50;

    /**
     * The parameters are in the order of the casts in ActivityPure1v1LivingBindingImpl.
     */
    public ActivityPure1v1LivingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCall, android.widget.Button btnHangUp, android.widget.Button btnQuitChannel, android.widget.EditText etTargetUid, androidx.constraintlayout.widget.Guideline horizontal20, android.view.View statisticLayout, android.widget.TextView tvCurrentId, com.google.android.material.textview.MaterialTextView tvTargetUid, android.widget.TextView tvText, android.widget.FrameLayout vCenter, android.widget.FrameLayout vLeft, android.widget.FrameLayout vRight, androidx.constraintlayout.widget.Guideline vertical40, androidx.constraintlayout.widget.Guideline vertical50) {
        // Passes the component, root and observed-field count to ViewDataBinding first. The fields
        // below are assigned once and never reassigned, so references read from them stay valid
        // for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.btnHangUp = btnHangUp;
        this.btnQuitChannel = btnQuitChannel;
        this.etTargetUid = etTargetUid;
        this.horizontal20 = horizontal20;
        this.statisticLayout = statisticLayout;
        this.tvCurrentId = tvCurrentId;
        this.tvTargetUid = tvTargetUid;
        this.tvText = tvText;
        this.vCenter = vCenter;
        this.vLeft = vLeft;
        this.vRight = vRight;
        this.vertical40 = vertical40;
        this.vertical50 = vertical50;
    }

    @NonNull
    public static ActivityPure1v1LivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component registered with DataBindingUtil, which is null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPure1v1LivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload ends here, so the layout id is named only once. With a null root, the
        // inflater ignores the root view's layout_ attributes.
        return ViewDataBinding.<ActivityPure1v1LivingBinding>inflateInternal(inflater, R.layout.activity_pure1v1_living, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPure1v1LivingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the tree detached, so the caller must attach getRoot()
        // itself, for example via setContentView.
        return inflate(inflater, null, false);
    }
}
