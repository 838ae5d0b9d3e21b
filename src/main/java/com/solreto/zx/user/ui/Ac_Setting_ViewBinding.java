/*
 * Binds the settings screen's views from an inflated layout onto an Ac_Setting instance and sends
 * every tappable view's clicks to that instance's single onClick(View), which has to tell the
 * buttons apart by the view it is given. The constructor looks up each id in the source tree,
 * stores the view in the target's field, keeps its own reference to each clickable one and
 * attaches a debounced listener. unbind() undoes this exactly once: it nulls the target's fields,
 * then detaches and drops each listener, and a second call throws.
 */
package com.solreto.zx.user.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;

public class Ac_Setting_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value marks the bindings as already cleared.
   */
  public Ac_Setting target;

  /**
   * Kept apart from the target's field so unbind() can still reach the view and remove its
   * listener after the target's fields are nulled.
   */
  public View btChangePwView;

  public View btLogoutView;

  public View btCancellationView;

  public View btChangePasswordView;

  public View btUserPolicyView;

  public View btUserAgreementView;

  @UiThread
  public Ac_Setting_ViewBinding(final Ac_Setting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the source
    // tree has no view with the id, so a layout lacking a bound id fails during binding rather
    // than later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.btChangePw, "field 'btChangePw' and method 'onClick'");
    // castView throws if the view is not a TextView; btCancellation and the views bound after it
    // are stored as plain View, so any widget type is accepted for those.
    target.btChangePw = Utils.castView(view, R.id.btChangePw, "field 'btChangePw'", TextView.class);
    btChangePwView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogout, "field 'btLogout' and method 'onClick'");
    target.btLogout = Utils.castView(view, R.id.btLogout, "field 'btLogout'", TextView.class);
    btLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Divider-style views are bound for display only and get no listener.
    target.cancellationLine = Utils.findRequiredView(source, R.id.cancellationLine, "field 'cancellationLine'");
    view = Utils.findRequiredView(source, R.id.btCancellation, "field 'btCancellation' and method 'onClick'");
    target.btCancellation = view;
    btCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.changePasswordLine = Utils.findRequiredView(source, R.id.changePasswordLine, "field 'changePasswordLine'");
    view = Utils.findRequiredView(source, R.id.btChangePassword, "field 'btChangePassword' and method 'onClick'");
    target.btChangePassword = view;
    btChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btUserPolicy, "field 'btUserPolicy' and method 'onClick'");
    target.btUserPolicy = view;
    btUserPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btUserAgreement, "field 'btUserAgreement' and method 'onClick'");
    target.btUserAgreement = view;
    btUserAgreementView = view;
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
    Ac_Setting target = this.target;
    // Clearing target right after this check means any repeat call lands on the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the target from holding on to the view tree after
    // unbinding.
    target.btChangePw = null;
    target.btLogout = null;
    target.cancellationLine = null;
    target.btCancellation = null;
    target.changePasswordLine = null;
    target.btChangePassword = null;
    target.btUserPolicy = null;
    target.btUserAgreement = null;

    // Each listener captures target, so it is detached before the reference is dropped; otherwise
    // the view would keep the target reachable.
    btChangePwView.setOnClickListener(null);
    btChangePwView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
    btCancellationView.setOnClickListener(null);
    btCancellationView = null;
    btChangePasswordView.setOnClickListener(null);
    btChangePasswordView = null;
    btUserPolicyView.setOnClickListener(null);
    btUserPolicyView = null;
    btUserAgreementView.setOnClickListener(null);
    btUserAgreementView = null;
  }
}
