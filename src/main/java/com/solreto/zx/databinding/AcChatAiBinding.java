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
 * Binding of ac_chat_ai (the AI chat screen: language bar, message list, record buttons and text input).
 */
public abstract class AcChatAiBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Guideline cl;

    @NonNull
    public final ConstraintLayout clClickType;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final EditText etTrans;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivLeftArrow;

    @NonNull
    public final ImageView ivMainGif;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final ConstraintLayout layBottom;

    @NonNull
    public final RelativeLayout layInput;

    @NonNull
    public final SwipeRefreshLayout layRefresh;

    @NonNull
    public final ConstraintLayout layTitleTransFrom;

    @NonNull
    public final ConstraintLayout layTitleTransTo;

    @NonNull
    public final ImageView layTranFrom;

    @NonNull
    public final ImageView layTranTo;

    @NonNull
    public final Guideline ll;

    @NonNull
    public final LinearLayout mainGifView;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final OnOfflineSwitchView switchView;

    @NonNull
    public final Guideline rl;

    @NonNull
    public final RecyclerView rlData;

    @NonNull
    public final ConstraintLayout topView;

    @NonNull
    public final AutofitTextView tvAutoFixClickType;

    @NonNull
    public final TextView tvClickType;

    @NonNull
    public final AutofitTextView tvMain;

    @NonNull
    public final TextView tvTransFrom;

    @NonNull
    public final TextView tvTransTo;

    @NonNull
    public final Guideline vGuideline;

    /**
     * The parameters are in the order of the casts in AcChatAiBindingImpl.
     */
    public AcChatAiBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, Guideline cl, ConstraintLayout clClickType, ConstraintLayout firstLayout, ConstraintLayout secondLayout, EditText etTrans, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView ivLeft, ImageView ivLeftArrow, ImageView ivMainGif, ImageView fifthImage, ImageView ivRight, ImageView ivRightArrow, ConstraintLayout layBottom, RelativeLayout layInput, SwipeRefreshLayout layRefresh, ConstraintLayout layTitleTransFrom, ConstraintLayout layTitleTransTo, ImageView layTranFrom, ImageView layTranTo, Guideline ll, LinearLayout mainGifView, Guideline middleGuideline, OnOfflineSwitchView switchView, Guideline rl, RecyclerView rlData, ConstraintLayout topView, AutofitTextView tvAutoFixClickType, TextView tvClickType, AutofitTextView tvMain, TextView tvTransFrom, TextView tvTransTo, Guideline vGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cl = cl;
        this.clClickType = clClickType;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.etTrans = etTrans;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.ivLeft = ivLeft;
        this.ivLeftArrow = ivLeftArrow;
        this.ivMainGif = ivMainGif;
        this.fifthImage = fifthImage;
        this.ivRight = ivRight;
        this.ivRightArrow = ivRightArrow;
        this.layBottom = layBottom;
        this.layInput = layInput;
        this.layRefresh = layRefresh;
        this.layTitleTransFrom = layTitleTransFrom;
        this.layTitleTransTo = layTitleTransTo;
        this.layTranFrom = layTranFrom;
        this.layTranTo = layTranTo;
        this.ll = ll;
        this.mainGifView = mainGifView;
        this.middleGuideline = middleGuideline;
        this.switchView = switchView;
        this.rl = rl;
        this.rlData = rlData;
        this.topView = topView;
        this.tvAutoFixClickType = tvAutoFixClickType;
        this.tvClickType = tvClickType;
        this.tvMain = tvMain;
        this.tvTransFrom = tvTransFrom;
        this.tvTransTo = tvTransTo;
        this.vGuideline = vGuideline;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AcChatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcChatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcChatAiBinding>inflateInternal(inflater, R.layout.ac_chat_ai, root, attachToRoot, component);
    }

    @NonNull
    public static AcChatAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
