/*
 * Holds final references to the views of the fragment_mini_translator_home layout and one nullable
 * click listener, and builds instances through static inflate factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id. The library then creates the
 * concrete subclass, which must hand each view to the constructor in parameter order. The listener
 * field is written by the subclass's setClickListener and read back by getClickListener. This
 * abstract class never touches the views after storing them, so applying the listener is left to
 * the subclass.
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
 * Binding of fragment_mini_translator_home: device header and the mode cards of the mini translator.
 */
public abstract class FragmentMiniTranslatorHomeBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * Despite their prefixes, this field and the next four are ConstraintLayout containers, so
     * code using them must treat them as layouts, not as image or text views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivUserPhoto;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvGender;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivNationalFlag;

    /**
     * gl1 to gl4 are Guidelines: helpers that position other views inside a ConstraintLayout, draw
     * nothing and hold no children.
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
    public final android.widget.ImageView iv1;

    @NonNull
    public final android.widget.ImageView iv2;

    @NonNull
    public final android.widget.ImageView iv3;

    @NonNull
    public final android.widget.ImageView iv4;

    /**
     * tvDuration and tvContent are ImageViews even though their prefix suggests text, so a call
     * such as setText on them will not compile.
     */
    @NonNull
    public final android.widget.ImageView tvDuration;

    @NonNull
    public final android.widget.ImageView ivHeadset;

    @NonNull
    public final android.widget.ImageView tvContent;

    /**
     * ivR1 to ivR4 are LinearLayouts, not images; like rl1 to rl4 further down, they are
     * containers.
     */
    @NonNull
    public final android.widget.LinearLayout ivR1;

    @NonNull
    public final android.widget.LinearLayout ivR2;

    @NonNull
    public final android.widget.LinearLayout ivR3;

    @NonNull
    public final android.widget.LinearLayout ivR4;

    @NonNull
    public final android.widget.LinearLayout llConnected;

    @NonNull
    public final android.widget.LinearLayout llDeviceInfo;

    /**
     * rl is the only RelativeLayout in this binding; rl1 to rl4 are LinearLayouts.
     */
    @NonNull
    public final android.widget.RelativeLayout rl;

    @NonNull
    public final android.widget.LinearLayout rl1;

    @NonNull
    public final android.widget.LinearLayout rl2;

    @NonNull
    public final android.widget.LinearLayout rl3;

    @NonNull
    public final android.widget.LinearLayout rl4;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout meet;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlHeadset;

    @NonNull
    public final android.widget.TextView tvConnect;

    @NonNull
    public final android.widget.TextView presenter;

    /**
     * REQ_CANCEL is an ordinary instance field holding a TextView, not a constant, despite its
     * upper-case name.
     */
    @NonNull
    public final android.widget.TextView REQ_CANCEL;

    @NonNull
    public final android.widget.TextView signedUp;

    @NonNull
    public final android.widget.TextView tvEarth;

    @NonNull
    public final android.widget.TextView tvEarthDesc;

    @NonNull
    public final android.widget.TextView tvOffline;

    @NonNull
    public final android.widget.TextView tvOfflineDesc;

    @NonNull
    public final android.widget.TextView tvPlay;

    @NonNull
    public final android.widget.TextView tvPlayDesc;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvTouch;

    @NonNull
    public final android.widget.TextView tvTouchDesc;

    /**
     * The parameters are in the order of the casts in FragmentMiniTranslatorHomeBindingImpl.
     */
    public FragmentMiniTranslatorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout ivUserPhoto, androidx.constraintlayout.widget.ConstraintLayout tvGender, androidx.constraintlayout.widget.ConstraintLayout tvName, androidx.constraintlayout.widget.ConstraintLayout clTop, androidx.constraintlayout.widget.ConstraintLayout ivNationalFlag, androidx.constraintlayout.widget.Guideline gl1, androidx.constraintlayout.widget.Guideline gl2, androidx.constraintlayout.widget.Guideline gl3, androidx.constraintlayout.widget.Guideline gl4, android.widget.ImageView iv1, android.widget.ImageView iv2, android.widget.ImageView iv3, android.widget.ImageView iv4, android.widget.ImageView tvDuration, android.widget.ImageView ivHeadset, android.widget.ImageView tvContent, android.widget.LinearLayout ivR1, android.widget.LinearLayout ivR2, android.widget.LinearLayout ivR3, android.widget.LinearLayout ivR4, android.widget.LinearLayout llConnected, android.widget.LinearLayout llDeviceInfo, android.widget.RelativeLayout rl, android.widget.LinearLayout rl1, android.widget.LinearLayout rl2, android.widget.LinearLayout rl3, android.widget.LinearLayout rl4, androidx.constraintlayout.widget.ConstraintLayout meet, androidx.constraintlayout.widget.ConstraintLayout rlHeadset, android.widget.TextView tvConnect, android.widget.TextView presenter, android.widget.TextView REQ_CANCEL, android.widget.TextView signedUp, android.widget.TextView tvEarth, android.widget.TextView tvEarthDesc, android.widget.TextView tvOffline, android.widget.TextView tvOfflineDesc, android.widget.TextView tvPlay, android.widget.TextView tvPlayDesc, android.widget.TextView tvTitle, android.widget.TextView tvTouch, android.widget.TextView tvTouchDesc) {
        // Java requires this call to come first. The base class keeps the root view and component,
        // and _localFieldCount sets how many observable variables it can track.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment matches its parameter by name. Five ConstraintLayouts arrive in a row,
        // so swapping two arguments at the call site would compile and silently bind the wrong
        // containers.
        this.ivUserPhoto = ivUserPhoto;
        this.tvGender = tvGender;
        this.tvName = tvName;
        this.clTop = clTop;
        this.ivNationalFlag = ivNationalFlag;
        this.gl1 = gl1;
        this.gl2 = gl2;
        this.gl3 = gl3;
        this.gl4 = gl4;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.tvDuration = tvDuration;
        this.ivHeadset = ivHeadset;
        this.tvContent = tvContent;
        this.ivR1 = ivR1;
        this.ivR2 = ivR2;
        this.ivR3 = ivR3;
        this.ivR4 = ivR4;
        this.llConnected = llConnected;
        this.llDeviceInfo = llDeviceInfo;
        this.rl = rl;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.meet = meet;
        this.rlHeadset = rlHeadset;
        this.tvConnect = tvConnect;
        this.presenter = presenter;
        this.REQ_CANCEL = REQ_CANCEL;
        this.signedUp = signedUp;
        this.tvEarth = tvEarth;
        this.tvEarthDesc = tvEarthDesc;
        this.tvOffline = tvOffline;
        this.tvOfflineDesc = tvOfflineDesc;
        this.tvPlay = tvPlay;
        this.tvPlayDesc = tvPlayDesc;
        this.tvTitle = tvTitle;
        this.tvTouch = tvTouch;
        this.tvTouchDesc = tvTouchDesc;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns whatever the subclass last stored. It is null until a listener is set, and null
        // again after null is passed.
        return mClickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FragmentMiniTranslatorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, which stays null unless one was installed
        // with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMiniTranslatorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters for
        // the inflated root view; with attachToRoot true the view is also added to root.
        return ViewDataBinding.<FragmentMiniTranslatorHomeBinding>inflateInternal(inflater, R.layout.fragment_mini_translator_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMiniTranslatorHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view's layout_ attributes get no parent-generated params
        // and the view is not attached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }
}
