/*
 * Holds the ac_redeem screen's views, a back image plus five RelativeLayouts and five TextViews,
 * together with a click listener for them. getClickListener reads the protected field.
 * setClickListener is abstract, so a subclass stores the value and applies it to the views when
 * binding runs. The inflate overloads inflate the layout by resource id through DataBindingUtil.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout ac_redeem (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class AcRedeemBinding extends ViewDataBinding {
    /** Applied to the clickable views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.RelativeLayout rlDialogueRedeem;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.RelativeLayout rlOfflineRedeem;

    @NonNull
    public final android.widget.TextView tvOffline;

    @NonNull
    public final android.widget.RelativeLayout rlTranscribeRedeem;

    @NonNull
    public final android.widget.TextView tvNationality;

    @NonNull
    public final android.widget.RelativeLayout rlVideoCallRedeem;

    @NonNull
    public final android.widget.TextView tvDuration;

    @NonNull
    public final android.widget.RelativeLayout rlChatAiRedeem;

    @NonNull
    public final android.widget.TextView tvStartDate;

    /**
     * The eleven views arrive in a fixed order that the subclass must match when it casts its
     * bindings array; swapping two arguments of the same type, such as two TextViews, would
     * silently swap the fields.
     */
    public AcRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, android.widget.RelativeLayout rlDialogueRedeem, android.widget.TextView tvName, android.widget.RelativeLayout rlOfflineRedeem, android.widget.TextView tvOffline, android.widget.RelativeLayout rlTranscribeRedeem, android.widget.TextView tvNationality, android.widget.RelativeLayout rlVideoCallRedeem, android.widget.TextView tvDuration, android.widget.RelativeLayout rlChatAiRedeem, android.widget.TextView tvStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.rlDialogueRedeem = rlDialogueRedeem;
        this.tvName = tvName;
        this.rlOfflineRedeem = rlOfflineRedeem;
        this.tvOffline = tvOffline;
        this.rlTranscribeRedeem = rlTranscribeRedeem;
        this.tvNationality = tvNationality;
        this.rlVideoCallRedeem = rlVideoCallRedeem;
        this.tvDuration = tvDuration;
        this.rlChatAiRedeem = rlChatAiRedeem;
        this.tvStartDate = tvStartDate;
    }

    /**
     * Returns null until setClickListener first stores a value.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Implementations store the listener in clickListener, which is protected so they can read it
     * back during binding.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AcRedeemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.ac_redeem, root, attachToRoot);
    }

    @NonNull
    public static AcRedeemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses no parent and false, so the caller adds the root view to the hierarchy.
        return inflate(inflater, null, false);
    }
}
