/*
 * Binds a ForgotTwoActivity layout: two title TextViews, a VerificationCodeInput and a resend
 * TextView go into activity fields, and clicks on two views go to the activity's onClick(View).
 * The constructor does every lookup once, on the UI thread. unbind() reverses this a single time.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.weight.VerificationCodeInput;

public class ForgotTwoActivity_ViewBinding implements Unbinder {
  /**
   * unbind() nulls this, and a second unbind() detects the null.
   */
  public ForgotTwoActivity target;

  public View tvResendView;

  public View clickView;

  @UiThread
  public ForgotTwoActivity_ViewBinding(final ForgotTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298362, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, 2131298363, "field 'tvTitle2'", TextView.class);
    // The type check uses the project's VerificationCodeInput class, so the layout must use that
    // class or a subclass, or binding throws.
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, 2131298538, "field 'verificationCodeInput'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, 2131298326, "field 'tvResend' and method 'onClick'");
    target.tvResend = Utils.castView(view, 2131298326, "field 'tvResend'", TextView.class);
    // tvResend is the one view that is both stored and clickable. This extra reference lets
    // unbind() remove its listener after the field is cleared.
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound for clicks only, so the activity can identify it only through the View
    // passed to onClick.
    view = Utils.findRequiredView(source, 2131297007, "method 'onClick'");
    clickView = view;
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
    ForgotTwoActivity target = this.target;
    // This makes unbind() single-use. A repeated call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle2 = null;
    target.verificationCodeInput = null;
    target.tvResend = null;

    // Removing each listener drops the reference to target that it captured.
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
