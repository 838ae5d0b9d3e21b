/*
 * Holds final references to the views of the fragment_translate_headset_earth layout and one
 * nullable click listener, and offers static inflate factories that all funnel into
 * ViewDataBinding.inflateInternal. The constructor stores forty views passed by the concrete
 * subclass. It then fills thirteen alias fields, each assigned from one of those parameters, so
 * one view is reachable under two names and no further view is looked up. Either name may be used;
 * a change of text, visibility or listener through one is seen through the other. The listener is
 * stored by the subclass through setClickListener and read here through getClickListener.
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
 * Binding of fragment_translate_headset_earth (TranslateHeadsetEarthFragment): face-to-face mode.
 */
public abstract class FragmentTranslateHeadsetEarthBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * ivUserPhoto and tvGender are both Buttons, whatever their prefixes suggest.
     */
    @NonNull
    public final android.widget.Button ivUserPhoto;

    @NonNull
    public final android.widget.Button tvGender;

    /**
     * cl, ll, rl, middleGuideline and vGuideline are all Guidelines: positioning helpers with no
     * children, even where the name reads like a layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline cl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clClickType;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivNationalFlag;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvAddress;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvDate;

    /**
     * etTrans is the only EditText in this binding; tvDateType further down is the same object, so
     * text read through either name is the same text.
     */
    @NonNull
    public final android.widget.EditText etTrans;

    @NonNull
    public final android.widget.ImageView tvIndustry;

    @NonNull
    public final android.widget.ImageView tvLanguage;

    @NonNull
    public final android.widget.ImageView tvVenueRegion;

    @NonNull
    public final android.widget.ImageView tvStartDate;

    @NonNull
    public final android.widget.ImageView ivLeft;

    @NonNull
    public final android.widget.ImageView ivLeftArrow;

    /**
     * Also stored as ivRecordingGif, so image changes made under either name land on this one
     * ImageView.
     */
    @NonNull
    public final android.widget.ImageView ivMainGif;

    @NonNull
    public final android.widget.ImageView tvContent;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.ImageView ivRightArrow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layBottom;

    @NonNull
    public final android.widget.RelativeLayout layInput;

    /**
     * The only SwipeRefreshLayout here, also reachable as tvSignUp; its refresh state is shared
     * between both names.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layTitleTransFrom;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layTitleTransTo;

    @NonNull
    public final android.widget.ImageView layTranFrom;

    @NonNull
    public final android.widget.ImageView layTranTo;

    @NonNull
    public final android.view.View line1;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline ll;

    @NonNull
    public final android.widget.LinearLayout mainGifView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;

    /**
     * REQ_DELETE is the only view whose type comes from the app's own package
     * (OnOfflineSwitchView), so its API is that class's, not a stock widget's.
     */
    @NonNull
    public final com.solreto.zx.weight.OnOfflineSwitchView REQ_DELETE;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline rl;

    /**
     * rlData is a RecyclerView and shows nothing until a layout manager and adapter are set; this
     * class sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlData;

    @NonNull
    public final android.widget.RelativeLayout signedUp;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topView;

    /**
     * tvAutoFixClickType and tvMain are AutofitTextViews, a TextView subclass from the
     * me.grantland library; tvAutoFixClickType is also stored as tvStopHint.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvAutoFixClickType;

    @NonNull
    public final android.widget.TextView tvClickType;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvMain;

    @NonNull
    public final android.widget.TextView tvTransFrom;

    @NonNull
    public final android.widget.TextView tvTransTo;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline vGuideline;

    // The same views under the names the screen uses.
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout tvSignUp;

    /**
     * Each alias is declared with the same type as its source field, so no cast is needed when it
     * is assigned. For example, layShrink and layTranFrom are both ImageView.
     */
    @NonNull
    public final android.widget.ImageView layShrink;

    @NonNull
    public final android.widget.ImageView REQ_LIKE;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivCollection;

    @NonNull
    public final android.widget.RelativeLayout tvCollection;

    /**
     * Despite the tv prefix this is an EditText, the same one as etTrans.
     */
    @NonNull
    public final android.widget.EditText tvDateType;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bigSiriView;

    @NonNull
    public final android.widget.TextView tvModeHint;

    @NonNull
    public final android.widget.LinearLayout tvDateMode;

    @NonNull
    public final android.widget.ImageView ivRecordingGif;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvStopHint;

    @NonNull
    public final android.widget.TextView tvYueTo;

    @NonNull
    public final android.widget.TextView tvYueNext2;

    /**
     * The parameters are in the order of the casts in FragmentTranslateHeadsetEarthBindingImpl.
     */
    public FragmentTranslateHeadsetEarthBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button ivUserPhoto, android.widget.Button tvGender, androidx.constraintlayout.widget.Guideline cl, androidx.constraintlayout.widget.ConstraintLayout clClickType, androidx.constraintlayout.widget.ConstraintLayout ivNationalFlag, androidx.constraintlayout.widget.ConstraintLayout tvAddress, androidx.constraintlayout.widget.ConstraintLayout tvDate, android.widget.EditText etTrans, android.widget.ImageView tvIndustry, android.widget.ImageView tvLanguage, android.widget.ImageView tvVenueRegion, android.widget.ImageView tvStartDate, android.widget.ImageView ivLeft, android.widget.ImageView ivLeftArrow, android.widget.ImageView ivMainGif, android.widget.ImageView tvContent, android.widget.ImageView ivRight, android.widget.ImageView ivRightArrow, androidx.constraintlayout.widget.ConstraintLayout layBottom, android.widget.RelativeLayout layInput, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh, androidx.constraintlayout.widget.ConstraintLayout layTitleTransFrom, androidx.constraintlayout.widget.ConstraintLayout layTitleTransTo, android.widget.ImageView layTranFrom, android.widget.ImageView layTranTo, android.view.View line1, androidx.constraintlayout.widget.Guideline ll, android.widget.LinearLayout mainGifView, androidx.constraintlayout.widget.Guideline middleGuideline, com.solreto.zx.weight.OnOfflineSwitchView REQ_DELETE, androidx.constraintlayout.widget.Guideline rl, androidx.recyclerview.widget.RecyclerView rlData, android.widget.RelativeLayout signedUp, androidx.constraintlayout.widget.ConstraintLayout topView, me.grantland.widget.AutofitTextView tvAutoFixClickType, android.widget.TextView tvClickType, me.grantland.widget.AutofitTextView tvMain, android.widget.TextView tvTransFrom, android.widget.TextView tvTransTo, androidx.constraintlayout.widget.Guideline vGuideline) {
        // Java requires this call to come first. The base class keeps the root view and component,
        // and _localFieldCount sets how many observable variables it can track.
        super(_bindingComponent, _root, _localFieldCount);
        // The forty parameter assignments match by name. Several ImageViews and ConstraintLayouts
        // arrive in a row, so swapped arguments at the call site would compile and bind the wrong
        // views.
        this.ivUserPhoto = ivUserPhoto;
        this.tvGender = tvGender;
        this.cl = cl;
        this.clClickType = clClickType;
        this.ivNationalFlag = ivNationalFlag;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.etTrans = etTrans;
        this.tvIndustry = tvIndustry;
        this.tvLanguage = tvLanguage;
        this.tvVenueRegion = tvVenueRegion;
        this.tvStartDate = tvStartDate;
        this.ivLeft = ivLeft;
        this.ivLeftArrow = ivLeftArrow;
        this.ivMainGif = ivMainGif;
        this.tvContent = tvContent;
        this.ivRight = ivRight;
        this.ivRightArrow = ivRightArrow;
        this.layBottom = layBottom;
        this.layInput = layInput;
        this.layRefresh = layRefresh;
        this.layTitleTransFrom = layTitleTransFrom;
        this.layTitleTransTo = layTitleTransTo;
        this.layTranFrom = layTranFrom;
        this.layTranTo = layTranTo;
        this.line1 = line1;
        this.ll = ll;
        this.mainGifView = mainGifView;
        this.middleGuideline = middleGuideline;
        this.REQ_DELETE = REQ_DELETE;
        this.rl = rl;
        this.rlData = rlData;
        this.signedUp = signedUp;
        this.topView = topView;
        this.tvAutoFixClickType = tvAutoFixClickType;
        this.tvClickType = tvClickType;
        this.tvMain = tvMain;
        this.tvTransFrom = tvTransFrom;
        this.tvTransTo = tvTransTo;
        this.vGuideline = vGuideline;
        // Aliases start here and must follow the parameter assignments only in the sense that they
        // reuse the same parameters. tvSignUp and layRefresh now reference the one
        // SwipeRefreshLayout, so both names always see the same view.
        this.tvSignUp = layRefresh;
        this.layShrink = layTranFrom;
        this.REQ_LIKE = layTranTo;
        this.ivCollection = layBottom;
        this.tvCollection = layInput;
        // tvDateType and etTrans are one EditText; a TextWatcher added through either name fires
        // for edits to both.
        this.tvDateType = etTrans;
        this.bigSiriView = clClickType;
        this.tvModeHint = tvClickType;
        this.tvDateMode = mainGifView;
        this.ivRecordingGif = ivMainGif;
        // tvStopHint and tvAutoFixClickType are one AutofitTextView, so setting a hint text
        // through one overwrites what was shown through the other.
        this.tvStopHint = tvAutoFixClickType;
        this.tvYueTo = tvTransFrom;
        this.tvYueNext2 = tvTransTo;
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
    public static FragmentTranslateHeadsetEarthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, which stays null unless one was installed
        // with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTranslateHeadsetEarthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters for
        // the inflated root view; with attachToRoot true the view is also added to root.
        return ViewDataBinding.<FragmentTranslateHeadsetEarthBinding>inflateInternal(inflater, R.layout.fragment_translate_headset_earth, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTranslateHeadsetEarthBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view's layout_ attributes get no parent-generated params
        // and the view is not attached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }
}
