/*
 * Exposes the views of fragment_dialogue_translation as final fields and holds one nullable click
 * listener for them. An inflate overload leads to ViewDataBinding.inflateInternal, the generated
 * subclass passes each view to the constructor, and the constructor stores it. Eighteen of those
 * views are stored twice: once under the field that matches their parameter and once under a
 * second field. The two names therefore always give the same object, and a change made through one
 * shows through the other. The listener is read through the getter and set through the abstract
 * setter.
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
 * Binding of fragment_dialogue_translation (DialogueTranslationFragment): language bar, message list, record buttons and text input.
 */
public abstract class FragmentDialogueTranslationBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    /**
     * Every view field is final and filled once in the constructor, and its type comes from its
     * parameter, so ivUserPhoto here is a Button.
     */
    @NonNull
    public final android.widget.Button ivUserPhoto;

    @NonNull
    public final android.widget.Button btnNext;

    /**
     * cl, ll, rl, middleGuideline and vGuideline are Guidelines: undrawn ConstraintLayout helpers
     * that only give other views a line to constrain to, so they hold nothing and take no clicks.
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
    public final android.widget.EditText etTrans;

    @NonNull
    public final android.widget.ImageView tvDateType;

    @NonNull
    public final android.widget.ImageView tvIndustry;

    @NonNull
    public final android.widget.ImageView tvLanguage;

    @NonNull
    public final android.widget.ImageView tvVenueRegion;

    @NonNull
    public final android.widget.ImageView ivLeft;

    @NonNull
    public final android.widget.ImageView ivLeftArrow;

    @NonNull
    public final android.widget.ImageView ivMainGif;

    @NonNull
    public final android.widget.ImageView tvDateMode;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.ImageView ivRightArrow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layBottomView;

    @NonNull
    public final android.widget.RelativeLayout layInput;

    /**
     * Also reachable as srlRefresh. A SwipeRefreshLayout shows its spinner and calls its refresh
     * listener when the user pulls down on its child.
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
    public final androidx.constraintlayout.widget.Guideline ll;

    @NonNull
    public final android.widget.LinearLayout mainGifView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;

    /**
     * REQ_CANCEL is an instance field, not a constant; it holds the same OnOfflineSwitchView that
     * offlineSwitch points at.
     */
    @NonNull
    public final com.solreto.zx.weight.OnOfflineSwitchView REQ_CANCEL;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline rl;

    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it, and this
     * class sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlData;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topView;

    /**
     * tvAutoFixClickType and tvMain are AutofitTextViews, which shrink their text size to fit.
     * tvHintRight and tvRecordingHint are the same two objects.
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
    public final androidx.constraintlayout.widget.ConstraintLayout layLeftLang;

    /**
     * Holds layTitleTransTo, just as layLeftLang holds layTitleTransFrom.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layRightLang;

    /**
     * Same TextView as tvTransFrom.
     */
    @NonNull
    public final android.widget.TextView tvLeftLang;

    /**
     * Same TextView as tvTransTo.
     */
    @NonNull
    public final android.widget.TextView tvRightLang;

    /**
     * Same ImageView as ivLeftArrow; no separate view is created for it.
     */
    @NonNull
    public final android.widget.ImageView ivDropDown;

    /**
     * Same object as layRefresh, so a refresh listener set through either name is the only one the
     * view has.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlRefresh;

    /**
     * Same object as REQ_CANCEL.
     */
    @NonNull
    public final com.solreto.zx.weight.OnOfflineSwitchView offlineSwitch;

    /**
     * Same object as layBottomView, not as layBottom.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layInputTrigger;

    /**
     * Same object as clClickType; layBottomView is held by layInputTrigger instead.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layBottom;

    /**
     * Same ImageView as layTranFrom.
     */
    @NonNull
    public final android.widget.ImageView ivMicLeft;

    /**
     * Same ImageView as layTranTo.
     */
    @NonNull
    public final android.widget.ImageView ivMicRight;

    /**
     * Same TextView as tvClickType.
     */
    @NonNull
    public final android.widget.TextView tvHintLeft;

    /**
     * Same AutofitTextView as tvAutoFixClickType.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvHintRight;

    /**
     * Same LinearLayout as mainGifView, so hiding one name hides the other.
     */
    @NonNull
    public final android.widget.LinearLayout layRecordingHint;

    /**
     * Same ImageView as ivMainGif.
     */
    @NonNull
    public final android.widget.ImageView ivRecordingGif;

    /**
     * Same AutofitTextView as tvMain.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvRecordingHint;

    /**
     * Same RelativeLayout as layInput.
     */
    @NonNull
    public final android.widget.RelativeLayout layInputArea;

    /**
     * Same EditText as etTrans; text typed into it is visible through both fields.
     */
    @NonNull
    public final android.widget.EditText etInput;

    /**
     * The parameters are in the order of the casts in FragmentDialogueTranslationBindingImpl.
     */
    public FragmentDialogueTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button ivUserPhoto, android.widget.Button btnNext, androidx.constraintlayout.widget.Guideline cl, androidx.constraintlayout.widget.ConstraintLayout clClickType, androidx.constraintlayout.widget.ConstraintLayout ivNationalFlag, androidx.constraintlayout.widget.ConstraintLayout tvAddress, android.widget.EditText etTrans, android.widget.ImageView tvDateType, android.widget.ImageView tvIndustry, android.widget.ImageView tvLanguage, android.widget.ImageView tvVenueRegion, android.widget.ImageView ivLeft, android.widget.ImageView ivLeftArrow, android.widget.ImageView ivMainGif, android.widget.ImageView tvDateMode, android.widget.ImageView ivRight, android.widget.ImageView ivRightArrow, androidx.constraintlayout.widget.ConstraintLayout layBottomView, android.widget.RelativeLayout layInput, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh, androidx.constraintlayout.widget.ConstraintLayout layTitleTransFrom, androidx.constraintlayout.widget.ConstraintLayout layTitleTransTo, android.widget.ImageView layTranFrom, android.widget.ImageView layTranTo, androidx.constraintlayout.widget.Guideline ll, android.widget.LinearLayout mainGifView, androidx.constraintlayout.widget.Guideline middleGuideline, com.solreto.zx.weight.OnOfflineSwitchView REQ_CANCEL, androidx.constraintlayout.widget.Guideline rl, androidx.recyclerview.widget.RecyclerView rlData, androidx.constraintlayout.widget.ConstraintLayout topView, me.grantland.widget.AutofitTextView tvAutoFixClickType, android.widget.TextView tvClickType, me.grantland.widget.AutofitTextView tvMain, android.widget.TextView tvTransFrom, android.widget.TextView tvTransTo, androidx.constraintlayout.widget.Guideline vGuideline) {
        // _localFieldCount passes through to ViewDataBinding as the number of observable local
        // fields it listens to.
        super(_bindingComponent, _root, _localFieldCount);
        // Only references are stored; nothing is looked up or created, so each view arrives
        // already taken from the inflated tree in parameter order.
        this.ivUserPhoto = ivUserPhoto;
        this.btnNext = btnNext;
        this.cl = cl;
        this.clClickType = clClickType;
        this.ivNationalFlag = ivNationalFlag;
        this.tvAddress = tvAddress;
        this.etTrans = etTrans;
        this.tvDateType = tvDateType;
        this.tvIndustry = tvIndustry;
        this.tvLanguage = tvLanguage;
        this.tvVenueRegion = tvVenueRegion;
        this.ivLeft = ivLeft;
        this.ivLeftArrow = ivLeftArrow;
        this.ivMainGif = ivMainGif;
        this.tvDateMode = tvDateMode;
        this.ivRight = ivRight;
        this.ivRightArrow = ivRightArrow;
        this.layBottomView = layBottomView;
        this.layInput = layInput;
        this.layRefresh = layRefresh;
        this.layTitleTransFrom = layTitleTransFrom;
        this.layTitleTransTo = layTitleTransTo;
        this.layTranFrom = layTranFrom;
        this.layTranTo = layTranTo;
        this.ll = ll;
        this.mainGifView = mainGifView;
        this.middleGuideline = middleGuideline;
        this.REQ_CANCEL = REQ_CANCEL;
        this.rl = rl;
        this.rlData = rlData;
        this.topView = topView;
        this.tvAutoFixClickType = tvAutoFixClickType;
        this.tvClickType = tvClickType;
        this.tvMain = tvMain;
        this.tvTransFrom = tvTransFrom;
        this.tvTransTo = tvTransTo;
        this.vGuideline = vGuideline;
        // The alias assignments read the constructor parameters, which shadow the fields, not the
        // fields just set, so placing them before the first block would give the same result.
        this.layLeftLang = layTitleTransFrom;
        this.layRightLang = layTitleTransTo;
        this.tvLeftLang = tvTransFrom;
        this.tvRightLang = tvTransTo;
        this.ivDropDown = ivLeftArrow;
        this.srlRefresh = layRefresh;
        this.offlineSwitch = REQ_CANCEL;
        this.layInputTrigger = layBottomView;
        this.layBottom = clClickType;
        this.ivMicLeft = layTranFrom;
        this.ivMicRight = layTranTo;
        this.tvHintLeft = tvClickType;
        this.tvHintRight = tvAutoFixClickType;
        this.layRecordingHint = mainGifView;
        this.ivRecordingGif = ivMainGif;
        this.tvRecordingHint = tvMain;
        this.layInputArea = layInput;
        this.etInput = etTrans;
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
    public static FragmentDialogueTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's app-wide default component, null if none was set, and delegates
        // to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogueTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_dialogue_translation with root as parent, whose LayoutParams
        // type sizes the new root even when attachToRoot is false, and returns the result as this
        // binding type.
        return ViewDataBinding.<FragmentDialogueTranslationBinding>inflateInternal(inflater, R.layout.fragment_dialogue_translation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogueTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attaching, so the caller adds getRoot() itself, for example by
        // returning it from onCreateView.
        return inflate(inflater, null, false);
    }
}
