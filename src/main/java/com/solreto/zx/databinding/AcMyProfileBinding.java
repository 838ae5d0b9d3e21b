/*
 * Holds the ac_my_profile screen's views as public final fields plus one click listener. A
 * subclass passes the views to the constructor in a fixed order and implements setClickListener to
 * store the listener in the protected field and schedule a rebind. getClickListener just reads
 * that field back. The inflate overloads inflate the layout by resource id through
 * DataBindingUtil.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout ac_my_profile (what the data-binding compiler generates): one field per view with an id.
 */
public abstract class AcMyProfileBinding extends ViewDataBinding {
    /** Applied to the clickable views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Filled from the view with id rlLogin, so this field name differs from the layout id.
     */
    @NonNull
    public final android.widget.RelativeLayout loginLayout;

    @NonNull
    public final android.widget.TextView tvProfile;

    @NonNull
    public final android.widget.LinearLayout llRecharge;

    @NonNull
    public final android.widget.LinearLayout llRechargeDetail;

    @NonNull
    public final android.widget.LinearLayout llRedeem;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPurchase;

    @NonNull
    public final android.widget.RelativeLayout rlPurchase;

    /**
     * The online and offline expire rows and their date texts get no listener from the binding,
     * and neither does tvTitle.
     */
    @NonNull
    public final android.widget.LinearLayout onlineExpireView;

    @NonNull
    public final android.widget.TextView tvOnlineExpireDate;

    @NonNull
    public final android.widget.LinearLayout offlineExpireView;

    @NonNull
    public final android.widget.TextView tvOfflineExpireDate;

    @NonNull
    public final android.widget.RelativeLayout langView;

    @NonNull
    public final android.widget.RelativeLayout manualView;

    @NonNull
    public final android.widget.RelativeLayout offlineManagerView;

    @NonNull
    public final android.widget.RelativeLayout shareView;

    @NonNull
    public final android.widget.RelativeLayout feedView;

    @NonNull
    public final android.widget.RelativeLayout useView;

    @NonNull
    public final android.widget.RelativeLayout useHistoryView;

    @NonNull
    public final android.widget.RelativeLayout settingView;

    /**
     * Parameter order must match the order of the casts in the subclass constructor, where each
     * argument is bindings[n] for the n the id map gives. Reordering either side puts a view in
     * the wrong field or fails a cast.
     */
    public AcMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, android.widget.TextView tvTitle, android.widget.RelativeLayout loginLayout, android.widget.TextView tvProfile, android.widget.LinearLayout llRecharge, android.widget.LinearLayout llRechargeDetail, android.widget.LinearLayout llRedeem, androidx.constraintlayout.widget.ConstraintLayout clPurchase, android.widget.RelativeLayout rlPurchase, android.widget.LinearLayout onlineExpireView, android.widget.TextView tvOnlineExpireDate, android.widget.LinearLayout offlineExpireView, android.widget.TextView tvOfflineExpireDate, android.widget.RelativeLayout langView, android.widget.RelativeLayout manualView, android.widget.RelativeLayout offlineManagerView, android.widget.RelativeLayout shareView, android.widget.RelativeLayout feedView, android.widget.RelativeLayout useView, android.widget.RelativeLayout useHistoryView, android.widget.RelativeLayout settingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.loginLayout = loginLayout;
        this.tvProfile = tvProfile;
        this.llRecharge = llRecharge;
        this.llRechargeDetail = llRechargeDetail;
        this.llRedeem = llRedeem;
        this.clPurchase = clPurchase;
        this.rlPurchase = rlPurchase;
        this.onlineExpireView = onlineExpireView;
        this.tvOnlineExpireDate = tvOnlineExpireDate;
        this.offlineExpireView = offlineExpireView;
        this.tvOfflineExpireDate = tvOfflineExpireDate;
        this.langView = langView;
        this.manualView = manualView;
        this.offlineManagerView = offlineManagerView;
        this.shareView = shareView;
        this.feedView = feedView;
        this.useView = useView;
        this.useHistoryView = useHistoryView;
        this.settingView = settingView;
    }

    /**
     * Returns the listener last stored by setClickListener, or null before any call.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * AcMyProfileBindingImpl stores the value, sets dirty bit 0x1, notifies property id 1 and
     * requests a rebind; the views change only when executeBindings runs.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AcMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.solreto.zx.R.layout.ac_my_profile, root, attachToRoot);
    }

    @NonNull
    public static AcMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null, false);
    }
}
