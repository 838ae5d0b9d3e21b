/*
 * Declares the typed view handles for the video call screen, including the binding of the included
 * bottom menu, and exposes many of them a second time under other field names. In the constructor
 * each alias field is assigned the very same object as its source field, so both names reach one
 * view; changing either assignment splits them apart. One view, mIvRotateCamera, has no slot in
 * the argument list and is found by id on the root. The listener lives in the protected
 * mClickListener, which subclasses fill through setClickListener. All three inflate overloads end
 * in inflateInternal with this layout.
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
 * Binding of ac_video_call (VideoCallActivity): the two video views, subtitles, the text input and the included bottom menu.
 */
public abstract class AcVideoCallBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * A nested binding for the included layout rather than a plain view; the menu's own views are
     * reached through it.
     */
    @NonNull
    public final com.solreto.zx.databinding.CallBottomMenuBinding callBottomMenu;

    @NonNull
    public final android.widget.Button btnLeft;

    @NonNull
    public final android.widget.Button btnRight;

    @NonNull
    public final android.widget.EditText etTrans;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHalf;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.ImageView ivCloseCamera;

    @NonNull
    public final android.widget.ImageView ivCameraSwitch;

    @NonNull
    public final android.widget.RelativeLayout layInput;

    @NonNull
    public final android.widget.LinearLayout llCallControls;

    @NonNull
    public final android.widget.LinearLayout llCallOtherHint;

    /**
     * Held as a RecyclerView; mRvContent below refers to this same object.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ivHangUp;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlContentHalf;

    @NonNull
    public final android.widget.RelativeLayout rlHalfBg;

    /**
     * Typed only as View, so view-specific calls need a cast; mIvSplitScreen is the same object.
     */
    @NonNull
    public final android.view.View ivMute;

    @NonNull
    public final android.view.View statusBarHeight;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topView;

    @NonNull
    public final android.widget.TextView tvCallWaitingReminder;

    @NonNull
    public final android.widget.TextView tvCallWaitingReminderOne;

    @NonNull
    public final android.widget.TextView tvTransFrom;

    @NonNull
    public final android.widget.TextView tvTransTo;

    @NonNull
    public final android.widget.FrameLayout vLeft;

    @NonNull
    public final android.view.View vLeftBlack;

    @NonNull
    public final android.widget.FrameLayout vRight;

    // The same views under the names the screen uses.
    @NonNull
    public final com.solreto.zx.databinding.CallBottomMenuBinding include;

    /**
     * This field and the aliases around it are filled from source fields in the constructor:
     * include from callBottomMenu, mRvContent from ivHangUp, mRvHalfContent from rlContentHalf,
     * mEtInput from etTrans, mBottomInput from layInput, mIvSplitScreen from ivMute, mIvCameraOpen
     * from ivCloseCamera, mCallTime and mIvRound from the two waiting-reminder texts, mSourceLang
     * and mTargetLang from tvTransFrom and tvTransTo, mCallingLayout from llCallOtherHint, and
     * mRemoteViewArea from vLeftBlack.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRvContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRvHalfContent;

    @NonNull
    public final android.widget.EditText mEtInput;

    @NonNull
    public final android.widget.RelativeLayout mBottomInput;

    @NonNull
    public final android.view.View mIvSplitScreen;

    @NonNull
    public final android.widget.ImageView mIvCameraOpen;

    @NonNull
    public final android.widget.TextView mCallTime;

    @NonNull
    public final android.widget.TextView mIvRound;

    @NonNull
    public final android.widget.TextView mSourceLang;

    @NonNull
    public final android.widget.TextView mTargetLang;

    @NonNull
    public final android.widget.LinearLayout mCallingLayout;

    @NonNull
    public final android.view.View mRemoteViewArea;

    /** A view of its own (no binding slot), found by id. */
    @NonNull
    public final android.widget.ImageView mIvRotateCamera;

    /**
     * The parameters are in the order of the casts in AcVideoCallBindingImpl.
     */
    public AcVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solreto.zx.databinding.CallBottomMenuBinding callBottomMenu, android.widget.Button btnLeft, android.widget.Button btnRight, android.widget.EditText etTrans, androidx.constraintlayout.widget.Guideline guidelineHalf, android.widget.ImageView ivAvatar, android.widget.ImageView ivCloseCamera, android.widget.ImageView ivCameraSwitch, android.widget.RelativeLayout layInput, android.widget.LinearLayout llCallControls, android.widget.LinearLayout llCallOtherHint, androidx.recyclerview.widget.RecyclerView ivHangUp, androidx.recyclerview.widget.RecyclerView rlContentHalf, android.widget.RelativeLayout rlHalfBg, android.view.View ivMute, android.view.View statusBarHeight, androidx.constraintlayout.widget.ConstraintLayout topView, android.widget.TextView tvCallWaitingReminder, android.widget.TextView tvCallWaitingReminderOne, android.widget.TextView tvTransFrom, android.widget.TextView tvTransTo, android.widget.FrameLayout vLeft, android.view.View vLeftBlack, android.widget.FrameLayout vRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callBottomMenu = callBottomMenu;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.etTrans = etTrans;
        this.guidelineHalf = guidelineHalf;
        this.ivAvatar = ivAvatar;
        this.ivCloseCamera = ivCloseCamera;
        this.ivCameraSwitch = ivCameraSwitch;
        this.layInput = layInput;
        this.llCallControls = llCallControls;
        this.llCallOtherHint = llCallOtherHint;
        this.ivHangUp = ivHangUp;
        this.rlContentHalf = rlContentHalf;
        this.rlHalfBg = rlHalfBg;
        this.ivMute = ivMute;
        this.statusBarHeight = statusBarHeight;
        this.topView = topView;
        this.tvCallWaitingReminder = tvCallWaitingReminder;
        this.tvCallWaitingReminderOne = tvCallWaitingReminderOne;
        this.tvTransFrom = tvTransFrom;
        this.tvTransTo = tvTransTo;
        this.vLeft = vLeft;
        this.vLeftBlack = vLeftBlack;
        this.vRight = vRight;
        // The alias assignments come after all source fields are set. Each one copies a reference,
        // so an alias and its source are the same view object.
        this.include = callBottomMenu;
        this.mRvContent = ivHangUp;
        this.mRvHalfContent = rlContentHalf;
        this.mEtInput = etTrans;
        this.mBottomInput = layInput;
        this.mIvSplitScreen = ivMute;
        this.mIvCameraOpen = ivCloseCamera;
        this.mCallTime = tvCallWaitingReminder;
        this.mIvRound = tvCallWaitingReminderOne;
        this.mSourceLang = tvTransFrom;
        this.mTargetLang = tvTransTo;
        this.mCallingLayout = llCallOtherHint;
        this.mRemoteViewArea = vLeftBlack;
        // Found with findViewById on _root, so the view must sit under the root with id
        // mIvRotateCamera; it does not pass through the bindings array.
        this.mIvRotateCamera = _root.findViewById(R.id.mIvRotateCamera);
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
    public static AcVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app installed one
        // with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for it; the type
        // argument only fixes the static return type.
        return ViewDataBinding.<AcVideoCallBinding>inflateInternal(inflater, R.layout.ac_video_call, root, attachToRoot, component);
    }

    @NonNull
    public static AcVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back unattached, for the caller to add.
        return inflate(inflater, null, false);
    }
}
