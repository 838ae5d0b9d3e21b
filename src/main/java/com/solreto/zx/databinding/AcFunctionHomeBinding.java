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
 * Binding of ac_function_home (FunctionHomeActivity): the pager, the bottom tabs and the first-run choice.
 */
public abstract class AcFunctionHomeBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener clickListener;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSelectHomeBg;

    @NonNull
    public final android.widget.LinearLayout llTabOne;

    @NonNull
    public final android.widget.LinearLayout llTabTwo;

    @NonNull
    public final android.widget.LinearLayout llTabThree;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivHome2;

    @NonNull
    public final ImageView ivMe;

    @NonNull
    public final android.widget.LinearLayout llBottomView;

    @NonNull
    public final android.widget.LinearLayout llTabFour;

    @NonNull
    public final android.widget.LinearLayout llTabFive;

    @NonNull
    public final android.widget.LinearLayout llTabSix;

    @NonNull
    public final RelativeLayout rlTabSeven;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvHome2;

    @NonNull
    public final TextView tvMe;

    @NonNull
    public final AutofitTextView tvSelectDeviceOne;

    @NonNull
    public final AutofitTextView tvSelectDeviceThree;

    @NonNull
    public final AutofitTextView tvSelectDeviceTwo;

    @NonNull
    public final AutofitTextView tvSelectPlatform;

    @NonNull
    public final IndexViewPager viewpager;

    // The same views under the names the screen uses.
    @NonNull
    public final IndexViewPager layoutInvolved;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivUserPhoto;

    @NonNull
    public final ImageView tvAddress;

    @NonNull
    public final TextView tvDateMode;

    @NonNull
    public final ImageView tvDate;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivNationalFlag;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final ImageView tvDateType;

    @NonNull
    public final TextView tvVenueDetails;

    @NonNull
    public final android.widget.LinearLayout tvCollection;

    @NonNull
    public final android.widget.LinearLayout tvSignUp;

    @NonNull
    public final AutofitTextView tvIndustry;

    @NonNull
    public final AutofitTextView tvStartDate;

    @NonNull
    public final AutofitTextView tvDeviceDesc;

    @NonNull
    public final AutofitTextView ivCollection;

    /**
     * The parameters are in the order of the casts in AcFunctionHomeBindingImpl.
     */
    public AcFunctionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clSelectHomeBg, android.widget.LinearLayout llTabOne, android.widget.LinearLayout llTabTwo, android.widget.LinearLayout llTabThree, ImageView ivDevice, ImageView ivHome, ImageView ivHome2, ImageView ivMe, android.widget.LinearLayout llBottomView, android.widget.LinearLayout llTabFour, android.widget.LinearLayout llTabFive, android.widget.LinearLayout llTabSix, RelativeLayout rlTabSeven, TextView tvDevice, TextView tvHome, TextView tvHome2, TextView tvMe, AutofitTextView tvSelectDeviceOne, AutofitTextView tvSelectDeviceThree, AutofitTextView tvSelectDeviceTwo, AutofitTextView tvSelectPlatform, IndexViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSelectHomeBg = clSelectHomeBg;
        this.llTabOne = llTabOne;
        this.llTabTwo = llTabTwo;
        this.llTabThree = llTabThree;
        this.ivDevice = ivDevice;
        this.ivHome = ivHome;
        this.ivHome2 = ivHome2;
        this.ivMe = ivMe;
        this.llBottomView = llBottomView;
        this.llTabFour = llTabFour;
        this.llTabFive = llTabFive;
        this.llTabSix = llTabSix;
        this.rlTabSeven = rlTabSeven;
        this.tvDevice = tvDevice;
        this.tvHome = tvHome;
        this.tvHome2 = tvHome2;
        this.tvMe = tvMe;
        this.tvSelectDeviceOne = tvSelectDeviceOne;
        this.tvSelectDeviceThree = tvSelectDeviceThree;
        this.tvSelectDeviceTwo = tvSelectDeviceTwo;
        this.tvSelectPlatform = tvSelectPlatform;
        this.viewpager = viewpager;
        this.layoutInvolved = viewpager;
        this.ivUserPhoto = clSelectHomeBg;
        this.tvAddress = ivHome;
        this.tvDateMode = tvHome;
        this.tvDate = ivHome2;
        this.tvContent = tvHome2;
        this.ivNationalFlag = ivDevice;
        this.tvDuration = tvDevice;
        this.tvDateType = ivMe;
        this.tvVenueDetails = tvMe;
        this.tvCollection = llTabFour;
        this.tvSignUp = llTabFive;
        this.tvIndustry = tvSelectPlatform;
        this.tvStartDate = tvSelectDeviceOne;
        this.tvDeviceDesc = tvSelectDeviceTwo;
        this.ivCollection = tvSelectDeviceThree;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static AcFunctionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcFunctionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcFunctionHomeBinding>inflateInternal(inflater, R.layout.ac_function_home, root, attachToRoot, component);
    }

    @NonNull
    public static AcFunctionHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
