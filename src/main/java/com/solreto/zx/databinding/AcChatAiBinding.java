/*
 * Gives screen code typed, non-null handles on the views of R.layout.ac_chat_ai, plus one bindable
 * click listener. Every inflate overload ends in ViewDataBinding.inflateInternal, which inflates
 * the layout and returns the concrete binding. That binding's constructor receives the views
 * already located, and this class stores each one once in a final field. The listener lives in
 * mClickListener: getClickListener reads it, and the abstract setClickListener is the only way to
 * write it, which leaves the subclass free to also schedule the rebind that pushes it onto the
 * views.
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
 * Binding of ac_chat_ai (the AI chat screen: language bar, message list, record buttons and text input).
 */
public abstract class AcChatAiBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * Every view field below is public, final and set only in the constructor, so callers can keep
     * a reference for the binding's lifetime. Adding or removing a view means changing the field,
     * the constructor parameter and its assignment together.
     */
    @NonNull
    public final android.widget.Button firstButton;

    @NonNull
    public final android.widget.Button secondButton;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline cl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clClickType;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondLayout;

    /**
     * This is the only text-entry view exposed here, and nothing in this class binds its text, so
     * reading, setting or clearing it is left to screen code.
     */
    @NonNull
    public final android.widget.EditText etTrans;

    @NonNull
    public final android.widget.ImageView firstImage;

    @NonNull
    public final android.widget.ImageView secondImage;

    @NonNull
    public final android.widget.ImageView thirdImage;

    @NonNull
    public final android.widget.ImageView fourthImage;

    @NonNull
    public final android.widget.ImageView ivLeft;

    @NonNull
    public final android.widget.ImageView ivLeftArrow;

    @NonNull
    public final android.widget.ImageView ivMainGif;

    @NonNull
    public final android.widget.ImageView fifthImage;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.ImageView ivRightArrow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layBottom;

    @NonNull
    public final android.widget.RelativeLayout layInput;

    /**
     * Only the SwipeRefreshLayout itself is exposed; its refresh listener and refreshing state are
     * not set anywhere in this class.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layTitleTransFrom;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layTitleTransTo;

    /**
     * Despite the lay prefix, layTranFrom and layTranTo are ImageViews, while layTitleTransFrom
     * and layTitleTransTo are the ConstraintLayouts. Go by the field type, not the prefix, when
     * changing code that uses them.
     */
    @NonNull
    public final android.widget.ImageView layTranFrom;

    @NonNull
    public final android.widget.ImageView layTranTo;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline ll;

    @NonNull
    public final android.widget.LinearLayout mainGifView;

    /**
     * A ConstraintLayout Guideline draws nothing. Exposing it lets code move the views constrained
     * to it at runtime, for example through Guideline.setGuidelinePercent; the same holds for
     * vGuideline.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;

    /**
     * Its type comes from the project package com.solreto.zx.weight, so its behaviour is defined
     * there, not by data binding.
     */
    @NonNull
    public final com.solreto.zx.weight.OnOfflineSwitchView switchView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline rl;

    /**
     * Only the RecyclerView is exposed; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlData;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topView;

    /**
     * This field is an AutofitTextView from the me.grantland library, while tvClickType below is a
     * plain TextView. Code typed against one cannot hold the other without changing the field
     * type.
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

    /**
     * The parameters are in the order of the casts in AcChatAiBindingImpl.
     */
    public AcChatAiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button firstButton, android.widget.Button secondButton, androidx.constraintlayout.widget.Guideline cl, androidx.constraintlayout.widget.ConstraintLayout clClickType, androidx.constraintlayout.widget.ConstraintLayout firstLayout, androidx.constraintlayout.widget.ConstraintLayout secondLayout, android.widget.EditText etTrans, android.widget.ImageView firstImage, android.widget.ImageView secondImage, android.widget.ImageView thirdImage, android.widget.ImageView fourthImage, android.widget.ImageView ivLeft, android.widget.ImageView ivLeftArrow, android.widget.ImageView ivMainGif, android.widget.ImageView fifthImage, android.widget.ImageView ivRight, android.widget.ImageView ivRightArrow, androidx.constraintlayout.widget.ConstraintLayout layBottom, android.widget.RelativeLayout layInput, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh, androidx.constraintlayout.widget.ConstraintLayout layTitleTransFrom, androidx.constraintlayout.widget.ConstraintLayout layTitleTransTo, android.widget.ImageView layTranFrom, android.widget.ImageView layTranTo, androidx.constraintlayout.widget.Guideline ll, android.widget.LinearLayout mainGifView, androidx.constraintlayout.widget.Guideline middleGuideline, com.solreto.zx.weight.OnOfflineSwitchView switchView, androidx.constraintlayout.widget.Guideline rl, androidx.recyclerview.widget.RecyclerView rlData, androidx.constraintlayout.widget.ConstraintLayout topView, me.grantland.widget.AutofitTextView tvAutoFixClickType, android.widget.TextView tvClickType, me.grantland.widget.AutofitTextView tvMain, android.widget.TextView tvTransFrom, android.widget.TextView tvTransTo, androidx.constraintlayout.widget.Guideline vGuideline) {
        // Views are taken by position, and twelve of them are ImageViews. fifthImage comes after
        // ivMainGif, not after fourthImage, so a swapped pair still compiles and silently binds
        // the wrong view.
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

    /**
     * Returns whatever setClickListener stored last, or null before the first call; reading it
     * starts no binding work.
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
    public static AcChatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any binding adapters come from whatever
        // component the app registered there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcChatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This call ties the class to R.layout.ac_chat_ai, and the explicit type argument fixes
        // the return type. With attachToRoot false, root only supplies layout params and the view
        // is not added to it.
        return ViewDataBinding.<AcChatAiBinding>inflateInternal(inflater, R.layout.ac_chat_ai, root, attachToRoot, component);
    }

    @NonNull
    public static AcChatAiBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false, the inflated view is detached and gets no
        // parent layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }
}
