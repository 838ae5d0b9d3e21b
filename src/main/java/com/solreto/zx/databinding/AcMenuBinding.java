/*
 * Exposes the typed views of R.layout.ac_menu and one bindable click listener. Both inflate
 * overloads go through DataBindingUtil.inflate. AcMenuBindingImpl supplies the 24 views found by
 * id, and its executeBindings sets the shared listener on imgBack and on every RelativeLayout
 * field here. Because one listener serves nine views, it must tell them apart itself, for example
 * by View.getId().
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout ac_menu (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class AcMenuBinding extends ViewDataBinding {
    /** Applied to the clickable views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * imgBack is the only ImageView and one of the nine views that receive the shared listener.
     */
    @NonNull
    public final android.widget.ImageView imgBack;

    /**
     * The LinearLayout and TextView fields get no listener from the binding; anything they show or
     * do on click is set by screen code.
     */
    @NonNull
    public final android.widget.LinearLayout deviceLayout;

    @NonNull
    public final android.widget.LinearLayout deviceInfoLayout;

    @NonNull
    public final android.widget.TextView tvDeviceType;

    @NonNull
    public final android.widget.LinearLayout deviceNameLayout;

    @NonNull
    public final android.widget.TextView tvDeviceName;

    @NonNull
    public final android.widget.TextView tvConnectStatus;

    /**
     * rlDisConnect receives the shared listener in AcMenuBindingImpl.executeBindings, as do
     * rlRedeem, langView, settingView, useView, audioUseView, vipView and macView.
     */
    @NonNull
    public final android.widget.RelativeLayout rlDisConnect;

    @NonNull
    public final android.widget.LinearLayout expirationLayout;

    /**
     * tvExpirationDate and expirationHintView are plain TextViews with no bound text, so code that
     * fills them must run after inflation.
     */
    @NonNull
    public final android.widget.TextView tvExpirationDate;

    @NonNull
    public final android.widget.TextView expirationHintView;

    @NonNull
    public final android.widget.LinearLayout dialogueView;

    @NonNull
    public final android.widget.TextView tvTranslationEngine;

    @NonNull
    public final android.widget.TextView tvTranslationTime;

    @NonNull
    public final android.widget.RelativeLayout rlRedeem;

    @NonNull
    public final android.widget.TextView tvRedeemTitle;

    @NonNull
    public final android.widget.TextView tvRedeemTime;

    @NonNull
    public final android.widget.RelativeLayout langView;

    @NonNull
    public final android.widget.RelativeLayout settingView;

    @NonNull
    public final android.widget.RelativeLayout useView;

    @NonNull
    public final android.widget.TextView tvInstructionsTitle;

    @NonNull
    public final android.widget.RelativeLayout audioUseView;

    @NonNull
    public final android.widget.RelativeLayout vipView;

    @NonNull
    public final android.widget.RelativeLayout macView;

    /**
     * Views arrive by position, in the order AcMenuBindingImpl casts bindings[1] to bindings[24].
     * Ten of them are TextViews and eight are RelativeLayouts, so a swapped pair compiles and
     * quietly binds the wrong view.
     */
    public AcMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, android.widget.LinearLayout deviceLayout, android.widget.LinearLayout deviceInfoLayout, android.widget.TextView tvDeviceType, android.widget.LinearLayout deviceNameLayout, android.widget.TextView tvDeviceName, android.widget.TextView tvConnectStatus, android.widget.RelativeLayout rlDisConnect, android.widget.LinearLayout expirationLayout, android.widget.TextView tvExpirationDate, android.widget.TextView expirationHintView, android.widget.LinearLayout dialogueView, android.widget.TextView tvTranslationEngine, android.widget.TextView tvTranslationTime, android.widget.RelativeLayout rlRedeem, android.widget.TextView tvRedeemTitle, android.widget.TextView tvRedeemTime, android.widget.RelativeLayout langView, android.widget.RelativeLayout settingView, android.widget.RelativeLayout useView, android.widget.TextView tvInstructionsTitle, android.widget.RelativeLayout audioUseView, android.widget.RelativeLayout vipView, android.widget.RelativeLayout macView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.deviceLayout = deviceLayout;
        this.deviceInfoLayout = deviceInfoLayout;
        this.tvDeviceType = tvDeviceType;
        this.deviceNameLayout = deviceNameLayout;
        this.tvDeviceName = tvDeviceName;
        this.tvConnectStatus = tvConnectStatus;
        this.rlDisConnect = rlDisConnect;
        this.expirationLayout = expirationLayout;
        this.tvExpirationDate = tvExpirationDate;
        this.expirationHintView = expirationHintView;
        this.dialogueView = dialogueView;
        this.tvTranslationEngine = tvTranslationEngine;
        this.tvTranslationTime = tvTranslationTime;
        this.rlRedeem = rlRedeem;
        this.tvRedeemTitle = tvRedeemTitle;
        this.tvRedeemTime = tvRedeemTime;
        this.langView = langView;
        this.settingView = settingView;
        this.useView = useView;
        this.tvInstructionsTitle = tvInstructionsTitle;
        this.audioUseView = audioUseView;
        this.vipView = vipView;
        this.macView = macView;
    }

    /**
     * Returns the last listener stored by setClickListener, or null before any call.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * AcMenuBindingImpl sets bit 0x1 and requests a rebind, so a new listener reaches the views
     * only after executeBindings runs.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AcMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This form binds through DataBindingUtil's default component; there is no overload that
        // takes a component.
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.ac_menu, root, attachToRoot);
    }

    @NonNull
    public static AcMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null root and attachToRoot false leave the inflated view detached.
        return inflate(inflater, null, false);
    }
}
