/*
 * Holds final references to the views of the fragment_all_function_home3 layout, plus the click
 * listener that the concrete subclass applies to several of them. The static inflate methods
 * inflate that layout through the data binding library, which builds the concrete binding and
 * returns it cast to this type. FragmentAllFunctionHome3BindingImpl fills every view field by
 * passing slots of its view array to this constructor in parameter order. setClickListener is left
 * abstract so the subclass can record the change and schedule the rebind that hands the listener
 * to the views.
 */
package com.solreto.zx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAllFunctionHome3Binding extends ViewDataBinding {

    /**
     * The view fields are declared in a different order from the constructor's parameters. Adding
     * or removing a view means keeping its field, its parameter, its assignment and the subclass's
     * argument list in step by name, not by position.
     */
    @NonNull
    public final com.solreto.zx.weight.banner.Banner banner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardEight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardEleven;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardFive;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardFour;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardNine;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardOne;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardSeven;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardSix;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardTen;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardThree;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardTwelve;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardTwo;
    @NonNull
    public final android.widget.LinearLayout chinaContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLogDesc;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl3;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl3AI;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl4;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl5;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl55;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl6;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl62;
    @NonNull
    public final android.widget.LinearLayout googleContainer;
    @NonNull
    public final android.widget.ImageView ivAi;
    @NonNull
    public final android.widget.ImageView ivChat;
    @NonNull
    public final android.widget.ImageView ivHeadset;
    @NonNull
    public final android.widget.ImageView ivHeadsetLeft;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.ImageView ivTranslationMini;
    @NonNull
    public final android.widget.ImageView ivTranslationStick;
    @NonNull
    public final android.widget.ImageView ivVideo;
    @NonNull
    public final android.widget.ImageView ivVideo2;
    @NonNull
    public final android.widget.ImageView mainIc;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAiFooter;
    /**
     * Public and not final: the subclass's setClickListener writes it and its executeBindings
     * reads it. It stays null until a listener is set.
     */
    public android.view.View.OnClickListener mClickListener;
    @NonNull
    public final me.grantland.widget.AutofitTextView tvAi;
    @NonNull
    public final me.grantland.widget.AutofitTextView tvChat;
    @NonNull
    public final android.widget.TextView tvLog;
    @NonNull
    public final me.grantland.widget.AutofitTextView tvChinaLabel;
    @NonNull
    public final me.grantland.widget.AutofitTextView tvVideo;
    @NonNull
    public final me.grantland.widget.AutofitTextView tvVideo2;
    @NonNull
    public final android.view.View vb;
    /**
     * Only stores views that the subclass has already looked up; nothing here checks for null.
     * Parameter order matters because many parameters share one type. The second parameter,
     * cardFour, receives bindings[12], while cardEight comes after chinaContainer and receives
     * bindings[1]. Reordering parameters would therefore silently swap two ConstraintLayouts
     * without a compile error.
     */
    public FragmentAllFunctionHome3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solreto.zx.weight.banner.Banner banner, androidx.constraintlayout.widget.ConstraintLayout cardFour
        , androidx.constraintlayout.widget.ConstraintLayout cardFive
        , androidx.constraintlayout.widget.ConstraintLayout cardOne
        , androidx.constraintlayout.widget.ConstraintLayout cardSeven
        , androidx.constraintlayout.widget.ConstraintLayout cardSix
        , androidx.constraintlayout.widget.ConstraintLayout cardThree
        , androidx.constraintlayout.widget.ConstraintLayout cardTwelve
        , androidx.constraintlayout.widget.ConstraintLayout cardTwo
        , androidx.constraintlayout.widget.ConstraintLayout cardTen
        , android.widget.LinearLayout chinaContainer
        , androidx.constraintlayout.widget.ConstraintLayout cardEight
        , androidx.constraintlayout.widget.ConstraintLayout clLogDesc
        , androidx.constraintlayout.widget.ConstraintLayout cardNine
        , androidx.constraintlayout.widget.ConstraintLayout cardEleven
        , androidx.constraintlayout.widget.Guideline gl1
        , androidx.constraintlayout.widget.Guideline gl2
        , androidx.constraintlayout.widget.Guideline gl3
        , androidx.constraintlayout.widget.Guideline gl3AI
        , androidx.constraintlayout.widget.Guideline gl4
        , androidx.constraintlayout.widget.Guideline gl5
        , androidx.constraintlayout.widget.Guideline gl55
        , androidx.constraintlayout.widget.Guideline gl6
        , androidx.constraintlayout.widget.Guideline gl62
        , android.widget.LinearLayout googleContainer
        , android.widget.ImageView ivLogo
        , android.widget.ImageView ivAi
        , android.widget.ImageView ivChat
        , android.widget.ImageView ivHeadset
        , android.widget.ImageView ivHeadsetLeft
        , android.widget.ImageView ivTranslationMini
        , android.widget.ImageView ivTranslationStick
        , android.widget.ImageView ivVideo
        , android.widget.ImageView ivVideo2
        , android.widget.ImageView mainIc
        , androidx.constraintlayout.widget.ConstraintLayout layoutAiFooter
        , me.grantland.widget.AutofitTextView tvAi
        , me.grantland.widget.AutofitTextView tvChat
        , android.widget.TextView tvLog
        , me.grantland.widget.AutofitTextView tvChinaLabel
        , me.grantland.widget.AutofitTextView tvVideo
        , me.grantland.widget.AutofitTextView tvVideo2
        , android.view.View vb
    ) {
        // The local field count tells ViewDataBinding how many observable fields to track. The
        // subclass passes 0, matching its onFieldChange that never reports a change.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, so the order of these assignments does
        // not matter. What matters is that every final field is assigned exactly once.
        this.banner = banner;
        this.cardEight = cardEight;
        this.cardEleven = cardEleven;
        this.cardFive = cardFive;
        this.cardFour = cardFour;
        this.cardNine = cardNine;
        this.cardOne = cardOne;
        this.cardSeven = cardSeven;
        this.cardSix = cardSix;
        this.cardTen = cardTen;
        this.cardThree = cardThree;
        this.cardTwelve = cardTwelve;
        this.cardTwo = cardTwo;
        this.chinaContainer = chinaContainer;
        this.clLogDesc = clLogDesc;
        this.gl1 = gl1;
        this.gl2 = gl2;
        this.gl3 = gl3;
        this.gl3AI = gl3AI;
        this.gl4 = gl4;
        this.gl5 = gl5;
        this.gl55 = gl55;
        this.gl6 = gl6;
        this.gl62 = gl62;
        this.googleContainer = googleContainer;
        this.ivAi = ivAi;
        this.ivChat = ivChat;
        this.ivHeadset = ivHeadset;
        this.ivHeadsetLeft = ivHeadsetLeft;
        this.ivLogo = ivLogo;
        this.ivTranslationMini = ivTranslationMini;
        this.ivTranslationStick = ivTranslationStick;
        this.ivVideo = ivVideo;
        this.ivVideo2 = ivVideo2;
        this.mainIc = mainIc;
        this.layoutAiFooter = layoutAiFooter;
        this.tvAi = tvAi;
        this.tvChat = tvChat;
        this.tvLog = tvLog;
        this.tvChinaLabel = tvChinaLabel;
        this.tvVideo = tvVideo;
        this.tvVideo2 = tvVideo2;
        this.vb = vb;
    }
    /**
     * Abstract so the implementation can set its dirty bit and request a rebind. Writing
     * mClickListener alone would leave the views with the listener they already had.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * Returns the stored value, which may not be on the views yet while a rebind is still pending.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

/**
 * Passes the default DataBindingComponent from DataBindingUtil, which may be null when none has
 * been set.
 */
@NonNull
    public static FragmentAllFunctionHome3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
/**
 * inflateInternal inflates the layout resource and builds the binding class registered for it. The
 * cast holds only if that class is this type or a subclass of it. With attachToRoot true and a
 * non-null root, the inflated view is added to root.
 */
@NonNull
    public static FragmentAllFunctionHome3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAllFunctionHome3Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.solreto.zx.R.layout.fragment_all_function_home3, root, attachToRoot, component);
    }

}
