/*
 * Binds the cancel, share and report buttons of the DyamicOperation dialog and routes each one's
 * clicks to the dialog's onClick with the tapped view as argument. Setup and teardown mirror each
 * other: every button is found, cast, remembered in a binding field and given a listener, and
 * unbind undoes those steps in two groups.
 */
package com.solreto.zx.Friends.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class DyamicOperation_ViewBinding implements Unbinder {
  public DyamicOperation target;

  public View btCancelView;

  public View btShareView;

  public View btReportView;

  @UiThread
  public DyamicOperation_ViewBinding(final DyamicOperation target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the source has no
    // view with the id, so every button must exist in the dialog's layout.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onClick'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    btCancelView = view;
    // The debouncing listener lets only the first of several rapid taps through to doClick, so an
    // action such as share does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'bt_share' and method 'onClick'");
    target.bt_share = Utils.castView(view, R.id.bt_share, "field 'bt_share'", Button.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_report, "field 'bt_report' and method 'onClick'");
    target.bt_report = Utils.castView(view, R.id.bt_report, "field 'bt_report'", Button.class);
    btReportView = view;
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
    DyamicOperation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_cancel = null;
    target.bt_share = null;
    target.bt_report = null;

    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    btReportView.setOnClickListener(null);
    btReportView = null;
  }
}
