/*
 * Exposes the views of the fragment_all_function_home layout as final fields and carries one
 * nullable click listener for them. Each inflate overload ends in ViewDataBinding.inflateInternal,
 * which builds the view tree and returns the generated subclass typed as this class. That subclass
 * hands every view to the constructor, which stores it once. The listener lives in a protected
 * field that the getter reads and the abstract setter writes, so callers set it after inflating
 * and read null until then.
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
 * Binding of fragment_all_function_home (the function grid).
 */
public abstract class FragmentAllFunctionHomeBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * Like every view field here, it is final and set once by the constructor, so it refers to the
     * same view for as long as this binding lives; nothing can swap it later.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivUserPhoto;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llContent;

    @NonNull
    public final android.widget.TextView btnMini;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvNationality;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardSeven;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardEight;

    @NonNull
    public final android.widget.LinearLayout tvDate;

    @NonNull
    public final android.widget.LinearLayout tvDateType;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvIndustry;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLogDesc;

    @NonNull
    public final android.widget.FrameLayout flRecorder;

    @NonNull
    public final android.widget.FrameLayout fllChatTranslation;

    /**
     * A Guideline is a ConstraintLayout helper that is never drawn; it only gives other views in
     * the same ConstraintLayout a line to constrain to, so it holds no content and takes no
     * clicks.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;

    @NonNull
    public final android.widget.ImageView tvDateMode;

    @NonNull
    public final android.widget.ImageView ivHeadset;

    @NonNull
    public final android.widget.ImageView ivMini;

    @NonNull
    public final android.widget.ImageView ivTranslationStick;

    @NonNull
    public final android.widget.LinearLayout ll1;

    @NonNull
    public final android.widget.LinearLayout ll2;

    @NonNull
    public final android.widget.LinearLayout rl1;

    @NonNull
    public final android.widget.LinearLayout rl2;

    @NonNull
    public final android.widget.LinearLayout rl3;

    @NonNull
    public final android.widget.LinearLayout rl4;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topView;

    @NonNull
    public final android.widget.TextView tvLog;

    /**
     * AutofitTextView is a TextView that lowers its text size until the text fits its bounds, so a
     * long title shrinks rather than keeping its set size.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvTitle;

    /**
     * The parameters are in the order of the casts in FragmentAllFunctionHomeBindingImpl.
     */
    public FragmentAllFunctionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout ivUserPhoto, androidx.constraintlayout.widget.ConstraintLayout llContent, android.widget.TextView btnMini, androidx.constraintlayout.widget.ConstraintLayout tvNationality, androidx.constraintlayout.widget.ConstraintLayout cardSeven, androidx.constraintlayout.widget.ConstraintLayout cardEight, android.widget.LinearLayout tvDate, android.widget.LinearLayout tvDateType, androidx.constraintlayout.widget.ConstraintLayout tvIndustry, androidx.constraintlayout.widget.ConstraintLayout clLogDesc, android.widget.FrameLayout flRecorder, android.widget.FrameLayout fllChatTranslation, androidx.constraintlayout.widget.Guideline guideline1, androidx.constraintlayout.widget.Guideline guideline2, android.widget.ImageView tvDateMode, android.widget.ImageView ivHeadset, android.widget.ImageView ivMini, android.widget.ImageView ivTranslationStick, android.widget.LinearLayout ll1, android.widget.LinearLayout ll2, android.widget.LinearLayout rl1, android.widget.LinearLayout rl2, android.widget.LinearLayout rl3, android.widget.LinearLayout rl4, androidx.constraintlayout.widget.ConstraintLayout topView, android.widget.TextView tvLog, me.grantland.widget.AutofitTextView tvTitle) {
        // _bindingComponent and _localFieldCount go unchanged to ViewDataBinding; the count is the
        // number of observable local fields the base class sets up listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        // Only references are copied: no view is found or created here, so the views arrive
        // already taken from the inflated tree, in the parameter order above.
        this.ivUserPhoto = ivUserPhoto;
        this.llContent = llContent;
        this.btnMini = btnMini;
        this.tvNationality = tvNationality;
        this.cardSeven = cardSeven;
        this.cardEight = cardEight;
        this.tvDate = tvDate;
        this.tvDateType = tvDateType;
        this.tvIndustry = tvIndustry;
        this.clLogDesc = clLogDesc;
        this.flRecorder = flRecorder;
        this.fllChatTranslation = fllChatTranslation;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.tvDateMode = tvDateMode;
        this.ivHeadset = ivHeadset;
        this.ivMini = ivMini;
        this.ivTranslationStick = ivTranslationStick;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.topView = topView;
        this.tvLog = tvLog;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        // Reads the field directly; it is null until a listener has been stored, and null again
        // after null is passed to setClickListener.
        return mClickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FragmentAllFunctionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the app-wide component from DataBindingUtil, which is null if
        // setDefaultComponent was never called, and forwards it to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllFunctionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with root as its parent. Even when attachToRoot is
        // false, root's LayoutParams type is used for the new root view. The result is returned as
        // this binding type.
        return ViewDataBinding.<FragmentAllFunctionHomeBinding>inflateInternal(inflater, R.layout.fragment_all_function_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllFunctionHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no parent LayoutParams and stays detached, so
        // the caller adds getRoot() to a parent itself, as a fragment does by returning it from
        // onCreateView.
        return inflate(inflater, null, false);
    }
}
