/*
 * Exposes the typed views of R.layout.ac_function_home and one bindable click listener, following
 * the same flow as the other bindings here. The inflate overloads reach inflateInternal, the
 * constructor stores the views it is handed, and the abstract setClickListener is the only writer
 * of clickListener. The constructor takes 22 views but fills 38 fields: 16 are aliases assigned
 * the very same objects as earlier fields. Nothing is inflated twice, an alias holds no state of
 * its own, and a change made through an alias, such as visibility, shows through its source field
 * too.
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
    public final android.widget.ImageView ivDevice;

    @NonNull
    public final android.widget.ImageView ivHome;

    @NonNull
    public final android.widget.ImageView ivHome2;

    @NonNull
    public final android.widget.ImageView ivMe;

    @NonNull
    public final android.widget.LinearLayout llBottomView;

    @NonNull
    public final android.widget.LinearLayout llTabFour;

    @NonNull
    public final android.widget.LinearLayout llTabFive;

    @NonNull
    public final android.widget.LinearLayout llTabSix;

    @NonNull
    public final android.widget.RelativeLayout rlTabSeven;

    @NonNull
    public final android.widget.TextView tvDevice;

    @NonNull
    public final android.widget.TextView tvHome;

    @NonNull
    public final android.widget.TextView tvHome2;

    @NonNull
    public final android.widget.TextView tvMe;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvSelectDeviceOne;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvSelectDeviceThree;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvSelectDeviceTwo;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvSelectPlatform;

    /**
     * IndexViewPager is a project widget from com.solreto.zx.weight; viewpager and layoutInvolved
     * both point at this one instance.
     */
    @NonNull
    public final com.solreto.zx.weight.IndexViewPager viewpager;

    // The same views under the names the screen uses.
    @NonNull
    public final com.solreto.zx.weight.IndexViewPager layoutInvolved;

    /**
     * This is an alias of clSelectHomeBg, so it is a ConstraintLayout despite the iv prefix; use
     * ConstraintLayout calls on it, not ImageView ones.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ivUserPhoto;

    /**
     * The alias names do not match their widget kinds. tvAddress, tvDate and tvDateType are the
     * ImageViews ivHome, ivHome2 and ivMe, while tvDateMode, tvContent and tvVenueDetails are the
     * TextViews tvHome, tvHome2 and tvMe.
     */
    @NonNull
    public final android.widget.ImageView tvAddress;

    @NonNull
    public final android.widget.TextView tvDateMode;

    @NonNull
    public final android.widget.ImageView tvDate;

    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * ivNationalFlag is the same ImageView as ivDevice, and tvDuration is the same TextView as
     * tvDevice.
     */
    @NonNull
    public final android.widget.ImageView ivNationalFlag;

    @NonNull
    public final android.widget.TextView tvDuration;

    @NonNull
    public final android.widget.ImageView tvDateType;

    @NonNull
    public final android.widget.TextView tvVenueDetails;

    /**
     * tvCollection and tvSignUp are LinearLayouts, aliases of llTabFour and llTabFive. llTabOne to
     * llTabThree, llTabSix, rlTabSeven and llBottomView have no alias.
     */
    @NonNull
    public final android.widget.LinearLayout tvCollection;

    @NonNull
    public final android.widget.LinearLayout tvSignUp;

    /**
     * The four AutofitTextView aliases map as follows: tvIndustry to tvSelectPlatform, tvStartDate
     * to tvSelectDeviceOne, tvDeviceDesc to tvSelectDeviceTwo and ivCollection to
     * tvSelectDeviceThree.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView tvIndustry;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvStartDate;

    @NonNull
    public final me.grantland.widget.AutofitTextView tvDeviceDesc;

    @NonNull
    public final me.grantland.widget.AutofitTextView ivCollection;

    /**
     * The parameters are in the order of the casts in AcFunctionHomeBindingImpl.
     */
    public AcFunctionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clSelectHomeBg, android.widget.LinearLayout llTabOne, android.widget.LinearLayout llTabTwo, android.widget.LinearLayout llTabThree, android.widget.ImageView ivDevice, android.widget.ImageView ivHome, android.widget.ImageView ivHome2, android.widget.ImageView ivMe, android.widget.LinearLayout llBottomView, android.widget.LinearLayout llTabFour, android.widget.LinearLayout llTabFive, android.widget.LinearLayout llTabSix, android.widget.RelativeLayout rlTabSeven, android.widget.TextView tvDevice, android.widget.TextView tvHome, android.widget.TextView tvHome2, android.widget.TextView tvMe, me.grantland.widget.AutofitTextView tvSelectDeviceOne, me.grantland.widget.AutofitTextView tvSelectDeviceThree, me.grantland.widget.AutofitTextView tvSelectDeviceTwo, me.grantland.widget.AutofitTextView tvSelectPlatform, com.solreto.zx.weight.IndexViewPager viewpager) {
        // Only the 22 parameters come from the caller, and the alias block below derives the rest.
        // Adding an alias needs no new parameter, but its type must equal its source field's type
        // or the assignment stops compiling.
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
        // tvSelectDeviceThree is taken before tvSelectDeviceTwo. All four AutofitTextView
        // parameters share a type, so a caller that swaps them still compiles and binds the wrong
        // view.
        this.tvSelectDeviceOne = tvSelectDeviceOne;
        this.tvSelectDeviceThree = tvSelectDeviceThree;
        this.tvSelectDeviceTwo = tvSelectDeviceTwo;
        this.tvSelectPlatform = tvSelectPlatform;
        this.viewpager = viewpager;
        // The aliases are assigned after their sources and copy references only. Each pair
        // therefore holds the same view for the binding's whole lifetime.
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

    /**
     * Returns the last listener stored by setClickListener, or null before any call.
     */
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
        // This fixes R.layout.ac_function_home as the layout, and the explicit type argument makes
        // inflateInternal return this binding type.
        return ViewDataBinding.<AcFunctionHomeBinding>inflateInternal(inflater, R.layout.ac_function_home, root, attachToRoot, component);
    }

    @NonNull
    public static AcFunctionHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with attachToRoot false yields a detached view without parent layout params.
        return inflate(inflater, null, false);
    }
}
