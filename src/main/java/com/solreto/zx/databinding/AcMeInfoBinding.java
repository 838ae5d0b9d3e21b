/*
 * Exposes the typed views of R.layout.ac_me_info and one bindable click listener. Both inflate
 * overloads call DataBindingUtil.inflate directly, and only the subclass's setClickListener writes
 * the listener field.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout ac_me_info (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class AcMeInfoBinding extends ViewDataBinding {
    /** Applied to the clickable views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChangeName;

    @NonNull
    public final android.widget.TextView tvDateType;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvLanguage;

    /**
     * Views arrive by position, in the order AcMeInfoBindingImpl casts bindings[1] to bindings[5].
     * tvDateType, tvAddress and tvLanguage share a type, so swapping them still compiles.
     */
    public AcMeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, androidx.constraintlayout.widget.ConstraintLayout clChangeName, android.widget.TextView tvDateType, android.widget.TextView tvAddress, android.widget.TextView tvLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.clChangeName = clChangeName;
        this.tvDateType = tvDateType;
        this.tvAddress = tvAddress;
        this.tvLanguage = tvLanguage;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * AcMeInfoBindingImpl stores the listener, marks it dirty and requests a rebind, so the views
     * pick it up only once executeBindings runs.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AcMeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Unlike the inflateInternal-based bindings, this overload takes no component argument and
        // uses DataBindingUtil's default. The return type is inferred from the method's declared
        // type.
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.ac_me_info, root, attachToRoot);
    }

    @NonNull
    public static AcMeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null root and attachToRoot false give a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }
}
