/*
 * Gives typed access to the views of fragment_all_function_home2. These are eight ConstraintLayout
 * cards and two other ConstraintLayouts, five guidelines, six ImageViews, a ProgressBar, an
 * AutofitTextView, a ViewFlow with a CircleFlowIndicator and a few more views, plus one
 * click-listener variable in mClickListener. Instances come only from the inflate overloads, which
 * end in ViewDataBinding.inflateInternal with this layout's id and return a generated subclass.
 * That subclass hands the located views to the constructor and implements setClickListener.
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
 * Binding of fragment_all_function_home2 (the function grid with a banner flow).
 */
public abstract class FragmentAllFunctionHome2Binding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * Card fields are declared out of numeric order (for example, cardSeven comes after
     * pbLoadMore) and follow the constructor's parameter order.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardSix;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llBasic;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardFive;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardNine;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardEleven;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardTen;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardOne;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLogDesc;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardEight;

    @NonNull
    public final android.widget.FrameLayout framelayout;

    /**
     * Guidelines gl1 to gl5 only position sibling views in the ConstraintLayout and draw nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl1;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl2;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl3;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl4;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl5;

    @NonNull
    public final android.widget.ImageView ivLogo;

    @NonNull
    public final android.widget.ImageView ivHeadset;

    @NonNull
    public final android.widget.ImageView ivHeadsetLeft;

    @NonNull
    public final android.widget.ImageView ivTranslationMini;

    @NonNull
    public final android.widget.ImageView ivTranslationStick;

    @NonNull
    public final android.widget.LinearLayout lunbo;

    @NonNull
    public final android.widget.ImageView mainIc;

    /**
     * Exposed so callers can show or hide progress, since this class never changes its visibility.
     */
    @NonNull
    public final android.widget.ProgressBar pbLoadMore;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardSeven;

    @NonNull
    public final android.widget.TextView tvLog;

    /**
     * AutofitTextView from the me.grantland library shrinks its text size to fit its bounds.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvTitle;

    /**
     * Typed as plain View, so callers must cast it before using a more specific API.
     */
    @NonNull
    public final android.view.View vb;

    /**
     * Both types come from the project's advertise package. This binding only stores the two
     * references and never connects them.
     */
    @NonNull
    public final com.solreto.zx.core.advertise.ViewFlow viewflow;

    @NonNull
    public final com.solreto.zx.core.advertise.CircleFlowIndicator viewflowindic;

    /**
     * The parameters are in the order of the casts in FragmentAllFunctionHome2BindingImpl.
     */
    public FragmentAllFunctionHome2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cardSix, androidx.constraintlayout.widget.ConstraintLayout llBasic, androidx.constraintlayout.widget.ConstraintLayout cardFive, androidx.constraintlayout.widget.ConstraintLayout cardNine, androidx.constraintlayout.widget.ConstraintLayout cardEleven, androidx.constraintlayout.widget.ConstraintLayout cardTen, androidx.constraintlayout.widget.ConstraintLayout cardOne, androidx.constraintlayout.widget.ConstraintLayout clLogDesc, androidx.constraintlayout.widget.ConstraintLayout cardEight, android.widget.FrameLayout framelayout, androidx.constraintlayout.widget.Guideline gl1, androidx.constraintlayout.widget.Guideline gl2, androidx.constraintlayout.widget.Guideline gl3, androidx.constraintlayout.widget.Guideline gl4, androidx.constraintlayout.widget.Guideline gl5, android.widget.ImageView ivLogo, android.widget.ImageView ivHeadset, android.widget.ImageView ivHeadsetLeft, android.widget.ImageView ivTranslationMini, android.widget.ImageView ivTranslationStick, android.widget.LinearLayout lunbo, android.widget.ImageView mainIc, android.widget.ProgressBar pbLoadMore, androidx.constraintlayout.widget.ConstraintLayout cardSeven, android.widget.TextView tvLog, me.grantland.widget.AutofitTextView tvTitle, android.view.View vb, com.solreto.zx.core.advertise.ViewFlow viewflow, com.solreto.zx.core.advertise.CircleFlowIndicator viewflowindic) {
        // Ten ConstraintLayout parameters, five Guidelines and six ImageViews share types, so
        // swapping two arguments still compiles and puts views in the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSix = cardSix;
        this.llBasic = llBasic;
        this.cardFive = cardFive;
        this.cardNine = cardNine;
        this.cardEleven = cardEleven;
        this.cardTen = cardTen;
        this.cardOne = cardOne;
        this.clLogDesc = clLogDesc;
        this.cardEight = cardEight;
        this.framelayout = framelayout;
        this.gl1 = gl1;
        this.gl2 = gl2;
        this.gl3 = gl3;
        this.gl4 = gl4;
        this.gl5 = gl5;
        this.ivLogo = ivLogo;
        this.ivHeadset = ivHeadset;
        this.ivHeadsetLeft = ivHeadsetLeft;
        this.ivTranslationMini = ivTranslationMini;
        this.ivTranslationStick = ivTranslationStick;
        this.lunbo = lunbo;
        this.mainIc = mainIc;
        this.pbLoadMore = pbLoadMore;
        this.cardSeven = cardSeven;
        this.tvLog = tvLog;
        this.tvTitle = tvTitle;
        this.vb = vb;
        this.viewflow = viewflow;
        this.viewflowindic = viewflowindic;
    }

    /**
     * Returns whatever the subclass last stored, even if the rebind that applies it is still
     * pending.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FragmentAllFunctionHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component registered with DataBindingUtil, which is null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllFunctionHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All overloads end here, so the layout id is named only once. With a null root, the
        // inflater ignores the root view's layout_ attributes.
        return ViewDataBinding.<FragmentAllFunctionHome2Binding>inflateInternal(inflater, R.layout.fragment_all_function_home2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllFunctionHome2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the tree detached, so the caller must attach getRoot(),
        // for example by returning it from onCreateView.
        return inflate(inflater, null, false);
    }
}
