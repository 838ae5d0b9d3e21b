/*
 * Declares the views and click listener of a screen with a toolbar, title, SwipeRefreshLayout,
 * RecyclerView and a plain View. A subclass supplies the views to the constructor and implements
 * setClickListener, while getClickListener reads back mClickListener.
 */
package com.solreto.zx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AcVideoCallRecordBinding extends ViewDataBinding {

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setClickListener; it is null until a value is stored.
   */
  public View.OnClickListener mClickListener;

  public AcVideoCallRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, ImageView ivBack, SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView, RelativeLayout toolbar, LinearLayout topLayout,
      TextView tvTitle) {
    // _localFieldCount sizes the superclass's tracking of observed fields;
    // AcVideoCallRecordBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener in mClickListener so getClickListener can return it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
      return mClickListener;
  }

}
