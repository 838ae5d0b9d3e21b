/*
 * Binds an Ac_TakePhoto to a source view. The constructor stores six views in the target's fields
 * and wires click listeners on six views, two of which are also fields; every listener forwards to
 * the target's onClick. unbind nulls the fields and detaches the listeners, and it throws if it is
 * called a second time.
 */
package com.solreto.zx.version1.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_TakePhoto_ViewBinding implements Unbinder {
  public Ac_TakePhoto target;

  public View btnCaremaView;

  public View layTranFromView;

  public View layTranToView;

  public View btnScanBtView;

  public View btnSettingView;

  public View btnWifiView;

  @UiThread
  public Ac_TakePhoto_ViewBinding(final Ac_TakePhoto target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source or if the view has a different type.
    target.text_result_layout = Utils.findRequiredViewAsType(source, R.id.text_result_layout, "field 'text_result_layout'", LinearLayout.class);
    target.layTransResult = Utils.findRequiredViewAsType(source, R.id.layTransResult, "field 'layTransResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layTranFrom, "field 'layTranFrom' and method 'onClick'");
    // Assigned without a cast, so the target field takes a plain View; the same object is kept
    // here so its listener can be removed.
    target.layTranFrom = view;
    layTranFromView = view;
    // This debounced listener ignores a click that arrives before the main thread re-enables
    // clicks after an earlier click on any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layTranTo, "field 'layTranTo' and method 'onClick'");
    target.layTranTo = view;
    layTranToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTransFrom = Utils.findRequiredViewAsType(source, R.id.tv_trans_from, "field 'tvTransFrom'", TextView.class);
    target.tvTransTo = Utils.findRequiredViewAsType(source, R.id.tv_trans_to, "field 'tvTransTo'", TextView.class);
    // The target has no field for the four buttons below; the fields in this class are what unbind
    // uses to clear their listeners.
    view = Utils.findRequiredView(source, R.id.btnCarema, "method 'onClick'");
    btnCaremaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScanBt, "method 'onClick'");
    btnScanBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'onClick'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWifi, "method 'onClick'");
    btnWifiView = view;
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
    Ac_TakePhoto target = this.target;
    // A second unbind throws here, because the first call nulled target before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_result_layout = null;
    target.layTransResult = null;
    target.layTranFrom = null;
    target.layTranTo = null;
    target.tvTransFrom = null;
    target.tvTransTo = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // holding it.
    layTranFromView.setOnClickListener(null);
    layTranFromView = null;
    layTranToView.setOnClickListener(null);
    layTranToView = null;
    btnCaremaView.setOnClickListener(null);
    btnCaremaView = null;
    btnScanBtView.setOnClickListener(null);
    btnScanBtView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnWifiView.setOnClickListener(null);
    btnWifiView = null;
  }
}
