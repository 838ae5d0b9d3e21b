/*
 * Binds the two text fields of a MacAddressLookActivity by id and routes clicks on the submit and
 * cancel views to its onClick. unbind nulls the fields, removes both listeners, and throws if it
 * is called again.
 */
package com.solreto.zx.version1.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class MacAddressLookActivity_ViewBinding implements Unbinder {
  public MacAddressLookActivity target;

  public View btnSubmitView;

  public View ivCancelView;

  @UiThread
  public MacAddressLookActivity_ViewBinding(final MacAddressLookActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMacAddress = Utils.findRequiredViewAsType(source, R.id.tvMacAddress, "field 'tvMacAddress'", TextView.class);
    // These two views have no target field, so they are kept here for unbind. The debounced
    // listener drops a click that comes before clicks are re-enabled after an earlier one.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    ivCancelView = view;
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
    MacAddressLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMacAddress = null;

    // Clearing the listeners releases the target they captured.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
