/*
 * Exposes the views of fragment_me as final fields and holds one nullable click listener for them.
 * An inflate overload leads to ViewDataBinding.inflateInternal, and the generated subclass passes
 * each view to the constructor, which stores it once. Nine views are also stored under a second
 * field, so code using either name reaches the same object, and the two names can never point at
 * different views. The listener is read through the getter and set through the abstract setter.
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
 * Binding of fragment_me (MeFragment): account header, wallet, time plans and the setting rows.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * Every view field is final and set once in the constructor, and its type comes from its
     * parameter, so ivUserPhoto here is a ConstraintLayout while ivUserPhotoView is the
     * RoundedImageView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivUserPhoto;

    /**
     * Also held by userInfoLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWallet;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOffline1;

    /**
     * Also held by offlineExpiryLayout; clOffline1 has no second name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOffline2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOnline1;

    /**
     * Also held by onlineExpiryLayout; clOnline1 has no second name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOnline2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvDate;

    /**
     * A plain View, not a ViewGroup, so it holds no children and shows only what is drawn on it,
     * such as its background.
     */
    @NonNull
    public final android.view.View fakeStatusBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvIndustry;

    @NonNull
    public final android.widget.ImageView iv1;

    @NonNull
    public final android.widget.ImageView iv2;

    @NonNull
    public final android.widget.ImageView iv22;

    @NonNull
    public final android.widget.ImageView iv3;

    @NonNull
    public final android.widget.ImageView iv33;

    @NonNull
    public final android.widget.ImageView iv4;

    @NonNull
    public final android.widget.ImageView iv5;

    @NonNull
    public final android.widget.ImageView iv7;

    @NonNull
    public final android.widget.ImageView iv8;

    @NonNull
    public final android.widget.ImageView ivAbout;

    @NonNull
    public final android.widget.ImageView ivClearCache;

    @NonNull
    public final android.widget.ImageView ivFeed;

    @NonNull
    public final android.widget.ImageView ivLang;

    @NonNull
    public final android.widget.ImageView ivLog;

    @NonNull
    public final android.widget.ImageView ivManual;

    @NonNull
    public final android.widget.ImageView ivOffline;

    @NonNull
    public final android.widget.ImageView ivOffline2;

    @NonNull
    public final android.widget.ImageView ivOnline;

    @NonNull
    public final android.widget.ImageView ivOnline2;

    @NonNull
    public final android.widget.ImageView ivSetting;

    @NonNull
    public final android.widget.ImageView ivShare;

    /**
     * The only RoundedImageView in this binding; ivAvatar points at the same object.
     */
    @NonNull
    public final com.solreto.zx.weight.roundedImageView.RoundedImageView ivUserPhotoView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout meet;

    @NonNull
    public final android.widget.LinearLayout signedUp;

    @NonNull
    public final android.widget.LinearLayout dateId;

    @NonNull
    public final android.widget.LinearLayout handler;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSettings;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFeedback;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSetting;

    /**
     * Also held by loginLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCache;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHelp;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAbout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContact;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.TextView tv2;

    @NonNull
    public final android.widget.TextView tv22;

    @NonNull
    public final android.widget.TextView tv3;

    @NonNull
    public final android.widget.TextView tv33;

    @NonNull
    public final android.widget.TextView tv4;

    @NonNull
    public final android.widget.TextView tv5;

    @NonNull
    public final android.widget.TextView tv7;

    @NonNull
    public final android.widget.TextView tv8;

    /**
     * Also held by tvName, so text set through either name replaces the text seen through the
     * other.
     */
    @NonNull
    public final android.widget.TextView tvLog;

    @NonNull
    public final android.widget.TextView tvLogin;

    @NonNull
    public final android.widget.TextView tvManual;

    @NonNull
    public final android.widget.TextView tvOffline;

    /**
     * Also held by tvOfflineExpiry; tvOfflineTime is a separate view.
     */
    @NonNull
    public final android.widget.TextView tvOfflineMaturity;

    @NonNull
    public final android.widget.TextView tvOfflineTime;

    @NonNull
    public final android.widget.TextView tvOnline;

    /**
     * Also held by tvOnlineExpiry; tvOnlineTime is a separate view.
     */
    @NonNull
    public final android.widget.TextView tvOnlineMaturity;

    @NonNull
    public final android.widget.TextView tvOnlineTime;

    @NonNull
    public final android.widget.TextView tvProfile;

    @NonNull
    public final android.widget.TextView tvRecharge;

    /**
     * Also held by tvUserId.
     */
    @NonNull
    public final android.widget.TextView tvUid;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLogout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clExit;

    // The same views under the names the screen uses.
    @NonNull
    public final com.solreto.zx.weight.roundedImageView.RoundedImageView ivAvatar;

    /**
     * Same TextView as tvLog.
     */
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Same TextView as tvUid.
     */
    @NonNull
    public final android.widget.TextView tvUserId;

    /**
     * Same ConstraintLayout as clCache.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loginLayout;

    /**
     * Same ConstraintLayout as clOnline2.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout onlineExpiryLayout;

    /**
     * Same TextView as tvOnlineMaturity.
     */
    @NonNull
    public final android.widget.TextView tvOnlineExpiry;

    /**
     * Same ConstraintLayout as clOffline2.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout offlineExpiryLayout;

    /**
     * Same TextView as tvOfflineMaturity.
     */
    @NonNull
    public final android.widget.TextView tvOfflineExpiry;

    /**
     * Same ConstraintLayout as clWallet.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userInfoLayout;

    /**
     * The parameters are in the order of the casts in FragmentMeBindingImpl.
     */
    public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout ivUserPhoto, androidx.constraintlayout.widget.ConstraintLayout clWallet, androidx.constraintlayout.widget.ConstraintLayout clOffline1, androidx.constraintlayout.widget.ConstraintLayout clOffline2, androidx.constraintlayout.widget.ConstraintLayout clOnline1, androidx.constraintlayout.widget.ConstraintLayout clOnline2, androidx.constraintlayout.widget.ConstraintLayout tvDate, android.view.View fakeStatusBar, androidx.constraintlayout.widget.ConstraintLayout tvIndustry, android.widget.ImageView iv1, android.widget.ImageView iv2, android.widget.ImageView iv22, android.widget.ImageView iv3, android.widget.ImageView iv33, android.widget.ImageView iv4, android.widget.ImageView iv5, android.widget.ImageView iv7, android.widget.ImageView iv8, android.widget.ImageView ivAbout, android.widget.ImageView ivClearCache, android.widget.ImageView ivFeed, android.widget.ImageView ivLang, android.widget.ImageView ivLog, android.widget.ImageView ivManual, android.widget.ImageView ivOffline, android.widget.ImageView ivOffline2, android.widget.ImageView ivOnline, android.widget.ImageView ivOnline2, android.widget.ImageView ivSetting, android.widget.ImageView ivShare, com.solreto.zx.weight.roundedImageView.RoundedImageView ivUserPhotoView, androidx.constraintlayout.widget.ConstraintLayout meet, android.widget.LinearLayout signedUp, android.widget.LinearLayout dateId, android.widget.LinearLayout handler, androidx.constraintlayout.widget.ConstraintLayout clSettings, androidx.constraintlayout.widget.ConstraintLayout clFeedback, androidx.constraintlayout.widget.ConstraintLayout clSetting, androidx.constraintlayout.widget.ConstraintLayout clCache, androidx.constraintlayout.widget.ConstraintLayout clHelp, androidx.constraintlayout.widget.ConstraintLayout clAbout, androidx.constraintlayout.widget.ConstraintLayout clContact, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv22, android.widget.TextView tv3, android.widget.TextView tv33, android.widget.TextView tv4, android.widget.TextView tv5, android.widget.TextView tv7, android.widget.TextView tv8, android.widget.TextView tvLog, android.widget.TextView tvLogin, android.widget.TextView tvManual, android.widget.TextView tvOffline, android.widget.TextView tvOfflineMaturity, android.widget.TextView tvOfflineTime, android.widget.TextView tvOnline, android.widget.TextView tvOnlineMaturity, android.widget.TextView tvOnlineTime, android.widget.TextView tvProfile, android.widget.TextView tvRecharge, android.widget.TextView tvUid, androidx.constraintlayout.widget.ConstraintLayout clLogout, androidx.constraintlayout.widget.ConstraintLayout clExit) {
        // _bindingComponent and _localFieldCount pass unchanged to ViewDataBinding, where the
        // count sets how many observable local fields it listens to.
        super(_bindingComponent, _root, _localFieldCount);
        // Only references are stored; nothing is looked up or created, so the views arrive already
        // taken from the inflated tree in parameter order.
        this.ivUserPhoto = ivUserPhoto;
        this.clWallet = clWallet;
        this.clOffline1 = clOffline1;
        this.clOffline2 = clOffline2;
        this.clOnline1 = clOnline1;
        this.clOnline2 = clOnline2;
        this.tvDate = tvDate;
        this.fakeStatusBar = fakeStatusBar;
        this.tvIndustry = tvIndustry;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv22 = iv22;
        this.iv3 = iv3;
        this.iv33 = iv33;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv7 = iv7;
        this.iv8 = iv8;
        this.ivAbout = ivAbout;
        this.ivClearCache = ivClearCache;
        this.ivFeed = ivFeed;
        this.ivLang = ivLang;
        this.ivLog = ivLog;
        this.ivManual = ivManual;
        this.ivOffline = ivOffline;
        this.ivOffline2 = ivOffline2;
        this.ivOnline = ivOnline;
        this.ivOnline2 = ivOnline2;
        this.ivSetting = ivSetting;
        this.ivShare = ivShare;
        this.ivUserPhotoView = ivUserPhotoView;
        this.meet = meet;
        this.signedUp = signedUp;
        this.dateId = dateId;
        this.handler = handler;
        this.clSettings = clSettings;
        this.clFeedback = clFeedback;
        this.clSetting = clSetting;
        this.clCache = clCache;
        this.clHelp = clHelp;
        this.clAbout = clAbout;
        this.clContact = clContact;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv22 = tv22;
        this.tv3 = tv3;
        this.tv33 = tv33;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tvLog = tvLog;
        this.tvLogin = tvLogin;
        this.tvManual = tvManual;
        this.tvOffline = tvOffline;
        this.tvOfflineMaturity = tvOfflineMaturity;
        this.tvOfflineTime = tvOfflineTime;
        this.tvOnline = tvOnline;
        this.tvOnlineMaturity = tvOnlineMaturity;
        this.tvOnlineTime = tvOnlineTime;
        this.tvProfile = tvProfile;
        this.tvRecharge = tvRecharge;
        this.tvUid = tvUid;
        this.clLogout = clLogout;
        this.clExit = clExit;
        // The alias lines read the constructor parameters, which shadow the fields, so their place
        // after the first block does not affect the result. Each alias is final and keeps its view
        // for the life of the binding.
        this.ivAvatar = ivUserPhotoView;
        this.tvName = tvLog;
        this.tvUserId = tvUid;
        this.loginLayout = clCache;
        this.onlineExpiryLayout = clOnline2;
        this.tvOnlineExpiry = tvOnlineMaturity;
        this.offlineExpiryLayout = clOffline2;
        this.tvOfflineExpiry = tvOfflineMaturity;
        this.userInfoLayout = clWallet;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the field as is, which is null until a listener is stored.
        return clickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's app-wide default component, null if none was set, and delegates
        // to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_me with root as parent, whose LayoutParams type sizes the new
        // root even when attachToRoot is false, and returns the result as this binding type.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attaching, so the caller adds getRoot() itself, for example by
        // returning it from onCreateView.
        return inflate(inflater, null, false);
    }
}
