/*
 * Holds final references to the views of the fragment_translate_headset_home layout and one
 * nullable click listener, and offers static inflate factories that funnel into
 * ViewDataBinding.inflateInternal. The constructor stores eighty-two views passed by the concrete
 * subclass. It then assigns twenty-two alias fields that point at views already stored, so many
 * views carry a second name; for example, clEarthMode and tvAge are one ConstraintLayout. Last, it
 * looks up two more views by id under the root, and these are the only fields the caller does not
 * supply. The listener is stored by the subclass through setClickListener and read here through
 * getClickListener.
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
 * Binding of fragment_translate_headset_home (TranslateHeadsetHomeFragment): device header and the mode cards.
 */
public abstract class FragmentTranslateHeadsetHomeBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * chatLine, offlineLine and photoLine are plain Views with no subclass type, so only View
     * methods apply to them.
     */
    @NonNull
    public final android.view.View chatLine;

    /**
     * tvGender through tvLanguage are ConstraintLayouts despite their prefixes. Six of them
     * (tvGender, tvAge, tvNationality, tvDateType, tvIndustry, tvLanguage) reappear as the
     * cl...Mode aliases.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvGender;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvAge;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvNationality;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivNationalFlag;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvAddress;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvDateType;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvIndustry;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvLanguage;

    /**
     * gl1 through glVideo are eight Guidelines that only position views inside a ConstraintLayout
     * and draw nothing.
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
    public final androidx.constraintlayout.widget.Guideline gl4Chat;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl5;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glTranscription;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glVideo;

    @NonNull
    public final android.widget.ImageView iv1;

    @NonNull
    public final android.widget.ImageView iv2;

    @NonNull
    public final android.widget.ImageView iv3;

    @NonNull
    public final android.widget.ImageView iv4;

    @NonNull
    public final android.widget.ImageView iv44;

    @NonNull
    public final android.widget.ImageView iv44Chat;

    @NonNull
    public final android.widget.ImageView iv5;

    @NonNull
    public final android.widget.ImageView iv55;

    @NonNull
    public final android.widget.ImageView iv66;

    /**
     * Here REQ_CANCEL and REQ_DELETE are ImageViews. In the mini translator binding REQ_CANCEL is
     * a TextView, and in the earth binding REQ_DELETE is an OnOfflineSwitchView, so code shared
     * across these screens cannot treat either name as one type.
     */
    @NonNull
    public final android.widget.ImageView REQ_CANCEL;

    @NonNull
    public final android.widget.ImageView ivHeadset;

    @NonNull
    public final android.widget.ImageView REQ_DELETE;

    @NonNull
    public final android.widget.LinearLayout ivR1;

    @NonNull
    public final android.widget.LinearLayout ivR2;

    @NonNull
    public final android.widget.LinearLayout ivR3;

    @NonNull
    public final android.widget.LinearLayout ivR4;

    @NonNull
    public final android.widget.LinearLayout ivR4Chat;

    @NonNull
    public final android.widget.LinearLayout ivR5;

    @NonNull
    public final android.widget.LinearLayout ivR55;

    @NonNull
    public final android.widget.LinearLayout ivR66;

    @NonNull
    public final android.widget.ImageView ivTranscription;

    @NonNull
    public final android.widget.ImageView ivVideo;

    @NonNull
    public final android.widget.LinearLayout llConnected;

    @NonNull
    public final android.widget.LinearLayout llDeviceInfo;

    @NonNull
    public final android.view.View offlineLine;

    @NonNull
    public final android.view.View photoLine;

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
    public final android.widget.LinearLayout rl44;

    @NonNull
    public final android.widget.LinearLayout rl44Chat;

    /**
     * rl4Chat is an ImageView, unlike the rl-prefixed LinearLayouts around it.
     */
    @NonNull
    public final android.widget.ImageView rl4Chat;

    @NonNull
    public final android.widget.LinearLayout rl5;

    @NonNull
    public final android.widget.LinearLayout rl55;

    @NonNull
    public final android.widget.LinearLayout rl66;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlHeadset;

    @NonNull
    public final android.widget.LinearLayout rlTranscription;

    /**
     * getProfileIntentContext is a field holding a ConstraintLayout, not a method; reading it runs
     * no code.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getProfileIntentContext;

    @NonNull
    public final android.widget.LinearLayout rlVideo;

    @NonNull
    public final android.widget.TextView tvChat;

    /**
     * The ...Desc fields and a few titles are AutofitTextViews, a TextView subclass from the
     * me.grantland library, while their paired title fields are plain TextViews.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvChatDesc;

    @NonNull
    public final android.widget.TextView tvEducation;

    @NonNull
    public final android.widget.TextView tvSkill;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvExperience;

    @NonNull
    public final android.widget.TextView tvEarth;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvEarthDesc;

    @NonNull
    public final android.widget.TextView tvHeadsetTitleOne;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvHeadsetTitleTwo;

    @NonNull
    public final android.widget.TextView tvOffline;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvOfflineDesc;

    @NonNull
    public final android.widget.TextView tvPhoto;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvPhotoDesc;

    @NonNull
    public final android.widget.TextView tvPlay;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvPlayDesc;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvTouch;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvTouchDesc;

    @NonNull
    public final android.widget.TextView tvTranscription;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvTranscriptionDesc;

    /**
     * tvVIP is also stored as tvExpirationDate, so text set under either name replaces the
     * other's.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvVIP;

    @NonNull
    public final android.widget.TextView tvVideo;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvVideoDesc;

    // The same views under the names the screen uses.
    @NonNull
    public final android.widget.TextView tvDeviceType;

    /**
     * Same object as ivHeadset; an image set through ivDevice shows in the header's headset image.
     */
    @NonNull
    public final android.widget.ImageView ivDevice;

    /**
     * Despite the cl prefix this is a LinearLayout, the same object as llConnected.
     */
    @NonNull
    public final android.widget.LinearLayout clConnected;

    @NonNull
    public final android.widget.TextView tvDeviceName;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvExpirationDate;

    /**
     * Same RelativeLayout as rl, so hiding llNormalHeadset also hides rl.
     */
    @NonNull
    public final android.widget.RelativeLayout llNormalHeadset;

    @NonNull
    public final android.widget.TextView tvAuthorizedTitleOne;

    /**
     * ivOnlineMode is iv2, and tvOnlineModeTitle and tvOnlineModeDesc below are tvPlay and
     * tvPlayDesc.
     */
    @NonNull
    public final android.widget.ImageView ivOnlineMode;

    @NonNull
    public final android.widget.TextView tvOnlineModeTitle;

    @NonNull
    public final android.widget.TextView tvOfflineModeTitle;

    /**
     * The same LinearLayout as rl5.
     */
    @NonNull
    public final android.widget.LinearLayout llPhotoMode;

    @NonNull
    public final android.widget.TextView tvTranscriptionTitle;

    @NonNull
    public final android.widget.TextView tvVideoTitle;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvAuthorizedTitleTwo;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvOnlineModeDesc;

    /**
     * clChatMode through clVideoMode are the ConstraintLayouts first stored as tvGender, tvAge,
     * tvNationality, tvDateType, tvIndustry and tvLanguage, in that order.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChatMode;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEarthMode;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOfflineMode;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTouchMode;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTranscriptionMode;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVideoMode;

    /**
     * Same AutofitTextView as tvExperience.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvDisconnect;

    /** A view of its own (no binding slot), found by id. */
    @NonNull
    public final android.widget.ImageView ivActivated;

    /** A view of its own (no binding slot), found by id. */
    @NonNull
    public final android.widget.LinearLayout llBundleSales;

    /**
     * The parameters are in the order of the casts in FragmentTranslateHeadsetHomeBindingImpl.
     */
    public FragmentTranslateHeadsetHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View chatLine, androidx.constraintlayout.widget.ConstraintLayout tvGender, androidx.constraintlayout.widget.ConstraintLayout tvAge, androidx.constraintlayout.widget.ConstraintLayout tvNationality, androidx.constraintlayout.widget.ConstraintLayout ivNationalFlag, androidx.constraintlayout.widget.ConstraintLayout tvAddress, androidx.constraintlayout.widget.ConstraintLayout clTop, androidx.constraintlayout.widget.ConstraintLayout tvDateType, androidx.constraintlayout.widget.ConstraintLayout tvIndustry, androidx.constraintlayout.widget.ConstraintLayout tvLanguage, androidx.constraintlayout.widget.Guideline gl1, androidx.constraintlayout.widget.Guideline gl2, androidx.constraintlayout.widget.Guideline gl3, androidx.constraintlayout.widget.Guideline gl4, androidx.constraintlayout.widget.Guideline gl4Chat, androidx.constraintlayout.widget.Guideline gl5, androidx.constraintlayout.widget.Guideline glTranscription, androidx.constraintlayout.widget.Guideline glVideo, android.widget.ImageView iv1, android.widget.ImageView iv2, android.widget.ImageView iv3, android.widget.ImageView iv4, android.widget.ImageView iv44, android.widget.ImageView iv44Chat, android.widget.ImageView iv5, android.widget.ImageView iv55, android.widget.ImageView iv66, android.widget.ImageView REQ_CANCEL, android.widget.ImageView ivHeadset, android.widget.ImageView REQ_DELETE, android.widget.LinearLayout ivR1, android.widget.LinearLayout ivR2, android.widget.LinearLayout ivR3, android.widget.LinearLayout ivR4, android.widget.LinearLayout ivR4Chat, android.widget.LinearLayout ivR5, android.widget.LinearLayout ivR55, android.widget.LinearLayout ivR66, android.widget.ImageView ivTranscription, android.widget.ImageView ivVideo, android.widget.LinearLayout llConnected, android.widget.LinearLayout llDeviceInfo, android.view.View offlineLine, android.view.View photoLine, android.widget.RelativeLayout rl, android.widget.LinearLayout rl1, android.widget.LinearLayout rl2, android.widget.LinearLayout rl3, android.widget.LinearLayout rl4, android.widget.LinearLayout rl44, android.widget.LinearLayout rl44Chat, android.widget.ImageView rl4Chat, android.widget.LinearLayout rl5, android.widget.LinearLayout rl55, android.widget.LinearLayout rl66, androidx.constraintlayout.widget.ConstraintLayout rlHeadset, android.widget.LinearLayout rlTranscription, androidx.constraintlayout.widget.ConstraintLayout getProfileIntentContext, android.widget.LinearLayout rlVideo, android.widget.TextView tvChat, me.grantland.widget.AutofitTextView tvChatDesc, android.widget.TextView tvEducation, android.widget.TextView tvSkill, me.grantland.widget.AutofitTextView tvExperience, android.widget.TextView tvEarth, me.grantland.widget.AutofitTextView tvEarthDesc, android.widget.TextView tvHeadsetTitleOne, me.grantland.widget.AutofitTextView tvHeadsetTitleTwo, android.widget.TextView tvOffline, me.grantland.widget.AutofitTextView tvOfflineDesc, android.widget.TextView tvPhoto, me.grantland.widget.AutofitTextView tvPhotoDesc, android.widget.TextView tvPlay, me.grantland.widget.AutofitTextView tvPlayDesc, android.widget.TextView tvTitle, android.widget.TextView tvTouch, me.grantland.widget.AutofitTextView tvTouchDesc, android.widget.TextView tvTranscription, me.grantland.widget.AutofitTextView tvTranscriptionDesc, me.grantland.widget.AutofitTextView tvVIP, android.widget.TextView tvVideo, me.grantland.widget.AutofitTextView tvVideoDesc) {
        // Java requires this call to come first. The base class keeps the root view and component,
        // and _localFieldCount sets how many observable variables it can track.
        super(_bindingComponent, _root, _localFieldCount);
        // The eighty-two assignments match their parameters by name. Long runs of same-typed views
        // (six ConstraintLayouts, eight Guidelines, many ImageViews) mean swapped arguments at the
        // call site would compile and bind the wrong views.
        this.chatLine = chatLine;
        this.tvGender = tvGender;
        this.tvAge = tvAge;
        this.tvNationality = tvNationality;
        this.ivNationalFlag = ivNationalFlag;
        this.tvAddress = tvAddress;
        this.clTop = clTop;
        this.tvDateType = tvDateType;
        this.tvIndustry = tvIndustry;
        this.tvLanguage = tvLanguage;
        this.gl1 = gl1;
        this.gl2 = gl2;
        this.gl3 = gl3;
        this.gl4 = gl4;
        this.gl4Chat = gl4Chat;
        this.gl5 = gl5;
        this.glTranscription = glTranscription;
        this.glVideo = glVideo;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv44 = iv44;
        this.iv44Chat = iv44Chat;
        this.iv5 = iv5;
        this.iv55 = iv55;
        this.iv66 = iv66;
        this.REQ_CANCEL = REQ_CANCEL;
        this.ivHeadset = ivHeadset;
        this.REQ_DELETE = REQ_DELETE;
        this.ivR1 = ivR1;
        this.ivR2 = ivR2;
        this.ivR3 = ivR3;
        this.ivR4 = ivR4;
        this.ivR4Chat = ivR4Chat;
        this.ivR5 = ivR5;
        this.ivR55 = ivR55;
        this.ivR66 = ivR66;
        this.ivTranscription = ivTranscription;
        this.ivVideo = ivVideo;
        this.llConnected = llConnected;
        this.llDeviceInfo = llDeviceInfo;
        this.offlineLine = offlineLine;
        this.photoLine = photoLine;
        this.rl = rl;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rl44 = rl44;
        this.rl44Chat = rl44Chat;
        this.rl4Chat = rl4Chat;
        this.rl5 = rl5;
        this.rl55 = rl55;
        this.rl66 = rl66;
        this.rlHeadset = rlHeadset;
        this.rlTranscription = rlTranscription;
        this.getProfileIntentContext = getProfileIntentContext;
        this.rlVideo = rlVideo;
        this.tvChat = tvChat;
        this.tvChatDesc = tvChatDesc;
        this.tvEducation = tvEducation;
        this.tvSkill = tvSkill;
        this.tvExperience = tvExperience;
        this.tvEarth = tvEarth;
        this.tvEarthDesc = tvEarthDesc;
        this.tvHeadsetTitleOne = tvHeadsetTitleOne;
        this.tvHeadsetTitleTwo = tvHeadsetTitleTwo;
        this.tvOffline = tvOffline;
        this.tvOfflineDesc = tvOfflineDesc;
        this.tvPhoto = tvPhoto;
        this.tvPhotoDesc = tvPhotoDesc;
        this.tvPlay = tvPlay;
        this.tvPlayDesc = tvPlayDesc;
        this.tvTitle = tvTitle;
        this.tvTouch = tvTouch;
        this.tvTouchDesc = tvTouchDesc;
        this.tvTranscription = tvTranscription;
        this.tvTranscriptionDesc = tvTranscriptionDesc;
        this.tvVIP = tvVIP;
        this.tvVideo = tvVideo;
        this.tvVideoDesc = tvVideoDesc;
        // Alias assignments start here. Each reuses a parameter rather than a field, so they give
        // the same objects as the fields above. For example, tvDeviceType and tvTitle hold one
        // TextView.
        this.tvDeviceType = tvTitle;
        this.ivDevice = ivHeadset;
        this.clConnected = llConnected;
        this.tvDeviceName = tvSkill;
        this.tvExpirationDate = tvVIP;
        this.llNormalHeadset = rl;
        this.tvAuthorizedTitleOne = tvHeadsetTitleOne;
        // ivOnlineMode reuses iv2, not a view of its own, so changing iv2's image changes what
        // ivOnlineMode shows.
        this.ivOnlineMode = iv2;
        this.tvOnlineModeTitle = tvPlay;
        this.tvOfflineModeTitle = tvOffline;
        this.llPhotoMode = rl5;
        this.tvTranscriptionTitle = tvTranscription;
        this.tvVideoTitle = tvVideo;
        this.tvAuthorizedTitleTwo = tvHeadsetTitleTwo;
        this.tvOnlineModeDesc = tvPlayDesc;
        // clChatMode reuses tvGender; a click listener set on either name is the same view's one
        // listener, and the later call replaces the earlier.
        this.clChatMode = tvGender;
        this.clEarthMode = tvAge;
        this.clOfflineMode = tvNationality;
        this.clTouchMode = tvDateType;
        this.clTranscriptionMode = tvIndustry;
        this.clVideoMode = tvLanguage;
        this.tvDisconnect = tvExperience;
        // Unlike every other field, this one is found with findViewById, which searches _root and
        // its descendants once, at construction, rather than being passed in by the subclass.
        this.ivActivated = _root.findViewById(R.id.ivActivated);
        this.llBundleSales = _root.findViewById(R.id.llBundleSales);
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
    public static FragmentTranslateHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, which stays null unless one was installed
        // with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTranslateHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters for
        // the inflated root view; with attachToRoot true the view is also added to root.
        return ViewDataBinding.<FragmentTranslateHeadsetHomeBinding>inflateInternal(inflater, R.layout.fragment_translate_headset_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTranslateHeadsetHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view's layout_ attributes get no parent-generated params
        // and the view is not attached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }
}
