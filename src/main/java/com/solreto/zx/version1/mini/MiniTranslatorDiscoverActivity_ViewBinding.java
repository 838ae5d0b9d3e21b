/*
 * Connects a MiniTranslatorDiscoverActivity to a source view. The constructor fills six of the
 * target's view fields by id and sends clicks from six other views to the target's onClick. unbind
 * nulls those fields and removes the listeners. Views that only carry a click handler are held in
 * this class rather than in the target, so unbind can still reach them.
 */
package com.solreto.zx.version1.mini;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solreto.zx.R;

public class MiniTranslatorDiscoverActivity_ViewBinding implements Unbinder {
  public MiniTranslatorDiscoverActivity target;

  public View tvRediscoverView;

  public View backBtnView;

  public View tvPairView;

  public View ivScanView;

  public View tvDiscoverAgainView;

  public View tvSearch1View;

  @UiThread
  public MiniTranslatorDiscoverActivity_ViewBinding(final MiniTranslatorDiscoverActivity target,
      View source) {
    this.target = target;

    View view;
    // Typed lookups throw if the id is missing or if the view is not of the given class, here a
    // LottieAnimationView.
    target.ivSearchCircle = Utils.findRequiredViewAsType(source, R.id.iv_search_circle, "field 'ivSearchCircle'", LottieAnimationView.class);
    target.llDeviceListContainer = Utils.findRequiredViewAsType(source, R.id.ll_device_list_container, "field 'llDeviceListContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These three are fetched as plain View, so only the id has to exist in source; any widget
    // type satisfies them.
    target.layRediscover = Utils.findRequiredView(source, R.id.layRediscover, "field 'layRediscover'");
    target.layDiscover = Utils.findRequiredView(source, R.id.layDiscover, "field 'layDiscover'");
    target.tvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    view = Utils.findRequiredView(source, R.id.tvRediscover, "method 'onClick'");
    tvRediscoverView = view;
    // All six listeners debounce through one shared flag and forward to the same onClick, which
    // tells the source apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only views use the description "method 'onClick'", which appears in the error message
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPair, "method 'onClick'");
    tvPairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDiscoverAgain, "method 'onClick'");
    tvDiscoverAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch1, "method 'onClick'");
    tvSearch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniTranslatorDiscoverActivity target = this.target;
    // Throws on a second call, since the line below clears target on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchCircle = null;
    target.llDeviceListContainer = null;
    target.recyclerView = null;
    target.layRediscover = null;
    target.layDiscover = null;
    target.tvSearch = null;

    // Removing each listener releases the target reference that listener captured; these view
    // fields are non-null only between construction and the first unbind.
    tvRediscoverView.setOnClickListener(null);
    tvRediscoverView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvPairView.setOnClickListener(null);
    tvPairView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvDiscoverAgainView.setOnClickListener(null);
    tvDiscoverAgainView = null;
    tvSearch1View.setOnClickListener(null);
    tvSearch1View = null;
  }
}
