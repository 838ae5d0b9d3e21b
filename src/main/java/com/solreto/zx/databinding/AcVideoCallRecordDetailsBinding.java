/*
 * Declares the views and click listener of a details screen. A subclass supplies the views and
 * implements setClickListener, and getClickListener returns whatever mClickListener holds.
 */
package com.solreto.zx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AcVideoCallRecordDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass's setClickListener stores a value.
   */
  public View.OnClickListener mClickListener;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final android.widget.ImageView ivAction;

  /**
   * The parameter order differs from the field order: ivAction comes second and clContent fifth,
   * so callers must pass views in this order.
   */
  public AcVideoCallRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivAction, SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView, ConstraintLayout clContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivAction = ivAction;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.clContent = clContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations keep the value in mClickListener so getClickListener can return it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
