/*
 * Declares the typed view fields and the click-listener variable for one fragment layout, plus
 * factory methods that inflate it. The inflate methods pass R.layout.fragment_translate_mini_touch
 * to ViewDataBinding.inflateInternal, which returns the binding for that layout as this abstract
 * type. The concrete subclass fills every field through the constructor and implements
 * setClickListener, which writes mClickListener and reads it back when applying listeners. Callers
 * use these final fields instead of looking views up by ID.
 */
package com.solreto.zx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solreto.zx.R;
import com.solreto.zx.weight.OnOfflineSwitchView;

import me.grantland.widget.AutofitTextView;

public abstract class FragmentTranslateMiniTouchBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding keeps the same view
   * objects for its whole life.
   */
  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Guideline clGuideline;

  @NonNull
  public final ConstraintLayout clickTypeLayout;

  @NonNull
  public final EditText transEditText;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView leftArrowImage;

  @NonNull
  public final ImageView mainGifImage;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView rightArrowImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ImageView tranFromImage;

  @NonNull
  public final ImageView tranToImage;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final View line1View;

  @NonNull
  public final Guideline llGuideline;

  @NonNull
  public final LinearLayout mainGifLayout;

  @NonNull
  public final Guideline middleGuideline;

  /**
   * A custom view type from this app's own package rather than a framework widget.
   */
  @NonNull
  public final OnOfflineSwitchView switchView;

  @NonNull
  public final Guideline rlGuideline;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AutofitTextView autoFixClickTypeText;

  @NonNull
  public final TextView clickTypeText;

  @NonNull
  public final AutofitTextView mainText;

  @NonNull
  public final TextView transFromText;

  @NonNull
  public final TextView transToText;

  @NonNull
  public final Guideline vGuideline;

  /**
   * Holds the listener last given to setClickListener; it is null until one is set, and it is
   * public and non-final so the subclass can write and read it.
   */
  public View.OnClickListener mClickListener;

  /**
   * Views must arrive in this exact order, which the subclass's casts follow; _localFieldCount,
   * the number of observed data fields, goes straight to ViewDataBinding.
   */
  public FragmentTranslateMiniTouchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOne, Button buttonTwo, Guideline clGuideline,
      ConstraintLayout clickTypeLayout, EditText transEditText, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView leftImage,
      ImageView leftArrowImage, ImageView mainGifImage, ImageView imageFive, ImageView rightImage,
      ImageView rightArrowImage, ConstraintLayout bottomLayout, RelativeLayout inputLayout,
      SwipeRefreshLayout refreshLayout, ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
      ImageView tranFromImage, ImageView tranToImage, View errorView, View line1View,
      Guideline llGuideline, LinearLayout mainGifLayout, Guideline middleGuideline,
      OnOfflineSwitchView switchView, Guideline rlGuideline, RecyclerView dataRecyclerView,
      ConstraintLayout topLayout, AutofitTextView autoFixClickTypeText, TextView clickTypeText,
      AutofitTextView mainText, TextView transFromText, TextView transToText,
      Guideline vGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.clGuideline = clGuideline;
    this.clickTypeLayout = clickTypeLayout;
    this.transEditText = transEditText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.leftImage = leftImage;
    this.leftArrowImage = leftArrowImage;
    this.mainGifImage = mainGifImage;
    this.imageFive = imageFive;
    this.rightImage = rightImage;
    this.rightArrowImage = rightArrowImage;
    this.bottomLayout = bottomLayout;
    this.inputLayout = inputLayout;
    this.refreshLayout = refreshLayout;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.tranFromImage = tranFromImage;
    this.tranToImage = tranToImage;
    this.errorView = errorView;
    this.line1View = line1View;
    this.llGuideline = llGuideline;
    this.mainGifLayout = mainGifLayout;
    this.middleGuideline = middleGuideline;
    this.switchView = switchView;
    this.rlGuideline = rlGuideline;
    this.dataRecyclerView = dataRecyclerView;
    this.topLayout = topLayout;
    this.autoFixClickTypeText = autoFixClickTypeText;
    this.clickTypeText = clickTypeText;
    this.mainText = mainText;
    this.transFromText = transFromText;
    this.transToText = transToText;
    this.vGuideline = vGuideline;
  }

  /**
   * The implementation stores the listener and schedules a rebind that applies it to the clickable
   * views; null is allowed and clears them.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Uses DataBindingUtil's default component; as with LayoutInflater, the new views are added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTranslateMiniTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null, and root may be null when attachToRoot is false.
   */
  @NonNull
  public static FragmentTranslateMiniTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding mapped to this layout, cast to this abstract type.
    return ViewDataBinding.<FragmentTranslateMiniTouchBinding>inflateInternal(inflater, R.layout.fragment_translate_mini_touch, root, attachToRoot, component);
  }
}
