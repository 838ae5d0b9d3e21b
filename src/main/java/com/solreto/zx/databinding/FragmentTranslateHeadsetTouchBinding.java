/*
 * Holds direct references to the views of the headset touch layout: buttons, an EditText, a
 * RecyclerView, a SwipeRefreshLayout, several AutofitTextViews, a custom switch view and five
 * guidelines. Each view arrives as a constructor argument in a fixed order and is stored under its
 * layout name. Sixteen of them are stored again under a second name used by the screen. Unlike the
 * play binding, every view here comes through the constructor and none is looked up by id. The
 * click listener is the only bound variable, and all the inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout.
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
 * Binding of fragment_translate_headset_touch (TranslateHeadsetTouchFragment): touch mode.
 */
public abstract class FragmentTranslateHeadsetTouchBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final android.widget.Button buttonOne;

    @NonNull
    public final android.widget.Button buttonTwo;

    /**
     * A ConstraintLayout Guideline is never drawn. It only gives other views a line to constrain
     * against, so moving it shifts those views. cl, ll, rl, middleGuideline and vGuideline are all
     * of this kind.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline cl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clClickType;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTwo;

    /**
     * Also exposed as tvDate. Both names reach this EditText, so tvDate.getText() returns what the
     * user typed here.
     */
    @NonNull
    public final android.widget.EditText etTrans;

    @NonNull
    public final android.widget.ImageView imageOne;

    @NonNull
    public final android.widget.ImageView imageTwo;

    @NonNull
    public final android.widget.ImageView imageThree;

    @NonNull
    public final android.widget.ImageView imageFour;

    @NonNull
    public final android.widget.ImageView ivLeft;

    @NonNull
    public final android.widget.ImageView ivLeftArrow;

    /**
     * Also exposed as tvDuration, which has the same ImageView type.
     */
    @NonNull
    public final android.widget.ImageView ivMainGif;

    @NonNull
    public final android.widget.ImageView imageFive;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.ImageView ivRightArrow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layBottom;

    @NonNull
    public final android.widget.RelativeLayout layInput;

    /**
     * Also exposed as tvCollection, so setRefreshing or an OnRefreshListener set through either
     * name acts on this one SwipeRefreshLayout.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layTitleTransFrom;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layTitleTransTo;

    /**
     * layTranFrom and layTranTo are ImageViews that are also reachable as ivShrink and layShrink.
     */
    @NonNull
    public final android.widget.ImageView layTranFrom;

    @NonNull
    public final android.widget.ImageView layTranTo;

    /**
     * Typed only as View, so callers can change its visibility or listeners but need a cast for
     * anything more specific. It is also exposed as errorView.
     */
    @NonNull
    public final android.view.View layoutNeterror;

    @NonNull
    public final android.view.View line1;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline ll;

    @NonNull
    public final android.widget.LinearLayout mainGifView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;

    /**
     * The one project-defined view type in this binding, and one of the few views with no second
     * name.
     */
    @NonNull
    public final com.solreto.zx.weight.OnOfflineSwitchView switchView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline rl;

    /**
     * Also exposed as meet, so an adapter set under either name fills this one list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlData;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topView;

    /**
     * AutofitTextView from the grantland library shrinks its text size until the text fits the
     * view. tvAutoFixClickType is also tvHintRight, and tvMain is also tvRecordingHint.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvAutoFixClickType;

    /**
     * Also exposed as tvHintLeft. As a plain TextView, its text does not resize, unlike
     * tvHintRight beside it.
     */
    @NonNull
    public final android.widget.TextView tvClickType;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvMain;

    /**
     * tvTransFrom and tvTransTo are also tvLeftLang and tvRightLang.
     */
    @NonNull
    public final android.widget.TextView tvTransFrom;

    @NonNull
    public final android.widget.TextView tvTransTo;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline vGuideline;

    // The same views under the names the screen uses.
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout tvCollection;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView meet;

    @NonNull
    public final android.widget.ImageView ivShrink;

    @NonNull
    public final android.widget.ImageView layShrink;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gvPhoto;

    @NonNull
    public final android.widget.RelativeLayout ivCollection;

    @NonNull
    public final android.widget.EditText tvDate;

    @NonNull
    public final android.widget.LinearLayout layRecording;

    @NonNull
    public final android.widget.ImageView tvDuration;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvRecordingHint;

    @NonNull
    public final android.widget.TextView tvHintLeft;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvHintRight;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvNationality;

    @NonNull
    public final android.widget.TextView tvLeftLang;

    @NonNull
    public final android.widget.TextView tvRightLang;

    @NonNull
    public final android.view.View errorView;

    /**
     * The parameters are in the order of the casts in FragmentTranslateHeadsetTouchBindingImpl.
     */
    public FragmentTranslateHeadsetTouchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonOne, android.widget.Button buttonTwo, androidx.constraintlayout.widget.Guideline cl, androidx.constraintlayout.widget.ConstraintLayout clClickType, androidx.constraintlayout.widget.ConstraintLayout layoutOne, androidx.constraintlayout.widget.ConstraintLayout layoutTwo, android.widget.EditText etTrans, android.widget.ImageView imageOne, android.widget.ImageView imageTwo, android.widget.ImageView imageThree, android.widget.ImageView imageFour, android.widget.ImageView ivLeft, android.widget.ImageView ivLeftArrow, android.widget.ImageView ivMainGif, android.widget.ImageView imageFive, android.widget.ImageView ivRight, android.widget.ImageView ivRightArrow, androidx.constraintlayout.widget.ConstraintLayout layBottom, android.widget.RelativeLayout layInput, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layRefresh, androidx.constraintlayout.widget.ConstraintLayout layTitleTransFrom, androidx.constraintlayout.widget.ConstraintLayout layTitleTransTo, android.widget.ImageView layTranFrom, android.widget.ImageView layTranTo, android.view.View layoutNeterror, android.view.View line1, androidx.constraintlayout.widget.Guideline ll, android.widget.LinearLayout mainGifView, androidx.constraintlayout.widget.Guideline middleGuideline, com.solreto.zx.weight.OnOfflineSwitchView switchView, androidx.constraintlayout.widget.Guideline rl, androidx.recyclerview.widget.RecyclerView rlData, androidx.constraintlayout.widget.ConstraintLayout topView, me.grantland.widget.AutofitTextView tvAutoFixClickType, android.widget.TextView tvClickType, me.grantland.widget.AutofitTextView tvMain, android.widget.TextView tvTransFrom, android.widget.TextView tvTransTo, androidx.constraintlayout.widget.Guideline vGuideline) {
        // Must come before any assignment, as Java requires. It hands the component, root and
        // local field count to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.cl = cl;
        this.clClickType = clClickType;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.etTrans = etTrans;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.ivLeft = ivLeft;
        this.ivLeftArrow = ivLeftArrow;
        this.ivMainGif = ivMainGif;
        this.imageFive = imageFive;
        this.ivRight = ivRight;
        this.ivRightArrow = ivRightArrow;
        this.layBottom = layBottom;
        this.layInput = layInput;
        this.layRefresh = layRefresh;
        this.layTitleTransFrom = layTitleTransFrom;
        this.layTitleTransTo = layTitleTransTo;
        this.layTranFrom = layTranFrom;
        this.layTranTo = layTranTo;
        this.layoutNeterror = layoutNeterror;
        this.line1 = line1;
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
        // The aliases are taken from the same parameters, so each pair is one view. For example,
        // hiding gvPhoto hides layBottom, and a listener set on tvNationality sits on clClickType.
        this.tvCollection = layRefresh;
        this.meet = rlData;
        this.ivShrink = layTranFrom;
        this.layShrink = layTranTo;
        this.gvPhoto = layBottom;
        this.ivCollection = layInput;
        this.tvDate = etTrans;
        this.layRecording = mainGifView;
        this.tvDuration = ivMainGif;
        this.tvRecordingHint = tvMain;
        this.tvHintLeft = tvClickType;
        this.tvHintRight = tvAutoFixClickType;
        this.tvNationality = clClickType;
        this.tvLeftLang = tvTransFrom;
        this.tvRightLang = tvTransTo;
        // This is the last alias. Every field in this class, alias or not, is set from a
        // constructor argument.
        this.errorView = layoutNeterror;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns whatever the implementation last stored, which is null before the first
        // setClickListener call.
        return mClickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FragmentTranslateHeadsetTouchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component for callers that do not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTranslateHeadsetTouchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All three overloads arrive here. The layout id fixes which tree is inflated, and
        // attachToRoot true adds that tree to root.
        return ViewDataBinding.<FragmentTranslateHeadsetTouchBinding>inflateInternal(inflater, R.layout.fragment_translate_headset_touch, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTranslateHeadsetTouchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }
}
