/*
 * Holds direct references to every view of the headset-play layout, so the fragment can reach them
 * without lookups. The constructor receives the views in a fixed order and stores each one under
 * its layout name. Many are stored a second time under another name, and the constructor finds
 * ivPlayModeBg itself. All the static inflate methods end in ViewDataBinding.inflateInternal,
 * which builds both the view tree and the concrete binding. The click listener is the only bound
 * variable: getClickListener reads the shared field, and setClickListener is left to the
 * implementation.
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
 * Binding of fragment_translate_headset_play (TranslateHeadsetPlayFragment): phone and headset lists.
 */
public abstract class FragmentTranslateHeadsetPlayBinding extends ViewDataBinding {
    /** Applied to the views in executeBindings; set it through setClickListener (Kotlin: clickListener = ...). */
    @Nullable
    protected View.OnClickListener mClickListener;

    /**
     * Same object as headsetList, so an adapter or layout manager set through either name applies
     * to this one list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView handsetRecyclerView;

    @NonNull
    public final android.widget.ImageView imageOne;

    @NonNull
    public final android.widget.ImageView imageTwo;

    @NonNull
    public final android.widget.ImageView ivHandset;

    /**
     * Also exposed as ivHeadsetBluetooth, so a visibility change made through either name reaches
     * the same view.
     */
    @NonNull
    public final android.widget.ImageView ivHandsetLoading;

    @NonNull
    public final android.widget.ImageView ivLeft;

    @NonNull
    public final android.widget.ImageView ivLeftArrow;

    @NonNull
    public final android.widget.ImageView imageThree;

    @NonNull
    public final android.widget.ImageView ivPhone;

    @NonNull
    public final android.widget.ImageView ivPhoneLoading;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.ImageView ivRightArrow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTwo;

    @NonNull
    public final android.widget.LinearLayout llHandsetHint;

    /**
     * Same object as phoneList, so clearing the list through one name empties what the other name
     * shows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView phoneRecyclerView;

    @NonNull
    public final android.widget.RelativeLayout relativeOne;

    @NonNull
    public final android.widget.RelativeLayout relativeTwo;

    @NonNull
    public final android.widget.RelativeLayout rlPhoneView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topView;

    @NonNull
    public final android.widget.TextView tvHandsetHint;

    @NonNull
    public final android.widget.TextView tvHandsetHintOr;

    @NonNull
    public final android.widget.TextView tvHandsetHintTwo;

    @NonNull
    public final android.widget.TextView tvPhoneHint;

    @NonNull
    public final android.widget.TextView tvTransFrom;

    @NonNull
    public final android.widget.TextView tvTransTo;

    // The same views under the names the screen uses.
    @NonNull
    public final android.widget.ImageView ivWhir;

    /**
     * ivFromDropDown is ivLeftArrow and ivToDropDown is ivRightArrow. These are two names for one
     * view each, so the alias block adds no views to the tree.
     */
    @NonNull
    public final android.widget.ImageView ivFromDropDown;

    @NonNull
    public final android.widget.ImageView ivToDropDown;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView headsetList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView phoneList;

    /**
     * headsetEmptyView is the LinearLayout llHandsetHint, while phoneEmptyView is the TextView
     * tvPhoneHint. The two empty views therefore differ in type, and code that treats them alike
     * can only use View methods.
     */
    @NonNull
    public final android.widget.LinearLayout headsetEmptyView;

    @NonNull
    public final android.widget.TextView phoneEmptyView;

    @NonNull
    public final android.widget.ImageView ivHeadsetBluetooth;

    @NonNull
    public final android.widget.ImageView ivPhoneBluetooth;

    /**
     * Holds the same TextView as tvHandsetHint.
     */
    @NonNull
    public final android.widget.TextView tvHeadsetHint;

    /**
     * layTitleTransFrom and layTitleTransTo are layoutOne and layoutTwo. The rlHandset and rlPhone
     * fields that follow are relativeOne and relativeTwo.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layTitleTransFrom;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layTitleTransTo;

    @NonNull
    public final android.widget.RelativeLayout rlHandset;

    @NonNull
    public final android.widget.RelativeLayout rlPhone;

    /** A view of its own (no binding slot), found by id. */
    @NonNull
    public final android.widget.ImageView ivPlayModeBg;

    /**
     * The parameters are in the order of the casts in FragmentTranslateHeadsetPlayBindingImpl.
     */
    public FragmentTranslateHeadsetPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView handsetRecyclerView, android.widget.ImageView imageOne, android.widget.ImageView imageTwo, android.widget.ImageView ivHandset, android.widget.ImageView ivHandsetLoading, android.widget.ImageView ivLeft, android.widget.ImageView ivLeftArrow, android.widget.ImageView imageThree, android.widget.ImageView ivPhone, android.widget.ImageView ivPhoneLoading, android.widget.ImageView ivRight, android.widget.ImageView ivRightArrow, androidx.constraintlayout.widget.ConstraintLayout layoutOne, androidx.constraintlayout.widget.ConstraintLayout layoutTwo, android.widget.LinearLayout llHandsetHint, androidx.recyclerview.widget.RecyclerView phoneRecyclerView, android.widget.RelativeLayout relativeOne, android.widget.RelativeLayout relativeTwo, android.widget.RelativeLayout rlPhoneView, androidx.constraintlayout.widget.ConstraintLayout topView, android.widget.TextView tvHandsetHint, android.widget.TextView tvHandsetHintOr, android.widget.TextView tvHandsetHintTwo, android.widget.TextView tvPhoneHint, android.widget.TextView tvTransFrom, android.widget.TextView tvTransTo) {
        // Runs before any field is set, as Java requires, and hands the component, root and local
        // field count to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.handsetRecyclerView = handsetRecyclerView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.ivHandset = ivHandset;
        this.ivHandsetLoading = ivHandsetLoading;
        this.ivLeft = ivLeft;
        this.ivLeftArrow = ivLeftArrow;
        this.imageThree = imageThree;
        this.ivPhone = ivPhone;
        this.ivPhoneLoading = ivPhoneLoading;
        this.ivRight = ivRight;
        this.ivRightArrow = ivRightArrow;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.llHandsetHint = llHandsetHint;
        this.phoneRecyclerView = phoneRecyclerView;
        this.relativeOne = relativeOne;
        this.relativeTwo = relativeTwo;
        this.rlPhoneView = rlPhoneView;
        this.topView = topView;
        this.tvHandsetHint = tvHandsetHint;
        this.tvHandsetHintOr = tvHandsetHintOr;
        this.tvHandsetHintTwo = tvHandsetHintTwo;
        this.tvPhoneHint = tvPhoneHint;
        this.tvTransFrom = tvTransFrom;
        this.tvTransTo = tvTransTo;
        // The aliases are assigned from the parameters rather than from the fields above, yet they
        // hold the same objects. For example, ivWhir and imageOne both point at the second view
        // argument.
        this.ivWhir = imageOne;
        this.ivFromDropDown = ivLeftArrow;
        this.ivToDropDown = ivRightArrow;
        this.headsetList = handsetRecyclerView;
        this.phoneList = phoneRecyclerView;
        this.headsetEmptyView = llHandsetHint;
        this.phoneEmptyView = tvPhoneHint;
        this.ivHeadsetBluetooth = ivHandsetLoading;
        this.ivPhoneBluetooth = ivPhoneLoading;
        this.tvHeadsetHint = tvHandsetHint;
        this.layTitleTransFrom = layoutOne;
        this.layTitleTransTo = layoutTwo;
        this.rlHandset = relativeOne;
        this.rlPhone = relativeTwo;
        // This view is not a constructor argument, so it is searched for once under _root by
        // R.id.ivPlayModeBg. The result is kept in a final field for the life of the binding.
        this.ivPlayModeBg = _root.findViewById(R.id.ivPlayModeBg);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the field as it stands: null until setClickListener assigns it, and null again
        // if it is later set to null.
        return mClickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FragmentTranslateHeadsetPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which makes this the usual entry point
        // when no custom binding component is in use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTranslateHeadsetPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload ends here. The layout id ties this class to
        // fragment_translate_headset_play, and when attachToRoot is true the new tree is added to
        // root.
        return ViewDataBinding.<FragmentTranslateHeadsetPlayBinding>inflateInternal(inflater, R.layout.fragment_translate_headset_play, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTranslateHeadsetPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the layout root's layout_ attributes have no
        // parent to resolve against. The caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }
}
