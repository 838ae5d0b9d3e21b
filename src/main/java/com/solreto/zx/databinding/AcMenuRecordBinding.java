/*
 * Exposes the typed views of R.layout.ac_menu_record and one bindable click listener. Both inflate
 * overloads call DataBindingUtil.inflate, and the listener field is written only through the
 * abstract setClickListener that a subclass implements.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout ac_menu_record (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class AcMenuRecordBinding extends ViewDataBinding {
    /** Applied to the clickable views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * imgBack, rlRedeem and langView share names with fields of AcMenuBinding, but they belong to
     * a separate layout and class; a binding of one cannot stand in for the other.
     */
    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.RelativeLayout rlRedeem;

    /**
     * tvRecordTime is the only TextView here, and nothing in this class sets its text.
     */
    @NonNull
    public final android.widget.TextView tvRecordTime;

    @NonNull
    public final android.widget.RelativeLayout langView;

    @NonNull
    public final android.widget.RelativeLayout useHistoryView;

    @NonNull
    public final android.widget.RelativeLayout manualView;

    /**
     * Views arrive by position. The four RelativeLayouts are interchangeable to the compiler, so
     * argument order alone decides which view each field holds.
     */
    public AcMenuRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, android.widget.RelativeLayout rlRedeem, android.widget.TextView tvRecordTime, android.widget.RelativeLayout langView, android.widget.RelativeLayout useHistoryView, android.widget.RelativeLayout manualView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.rlRedeem = rlRedeem;
        this.tvRecordTime = tvRecordTime;
        this.langView = langView;
        this.useHistoryView = useHistoryView;
        this.manualView = manualView;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * The method is abstract: storing the value in clickListener and applying it to the views are
     * both up to the subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AcMenuRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The layout is fixed to R.layout.ac_menu_record, and DataBindingUtil's default component
        // is used.
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.ac_menu_record, root, attachToRoot);
    }

    @NonNull
    public static AcMenuRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null root and attachToRoot false leave the inflated view detached.
        return inflate(inflater, null, false);
    }
}
