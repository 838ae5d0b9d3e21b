/*
 * Binds a RegisterOneActivity to views found under a root view. The constructor fills the
 * activity's title, subtitle, code-input and resend fields. It sends clicks on the resend label
 * and on click_view to the activity's single onClick(View), which can tell them apart only by the
 * view it receives. unbind reverses all of this and may follow the constructor just once.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solreto.zx.R;
import com.solreto.zx.weight.VerificationCodeInput;

public class RegisterOneActivity_ViewBinding implements Unbinder {
  public RegisterOneActivity target;

  public View viewTvResend;

  public View viewClickView;

  @UiThread
  public RegisterOneActivity_ViewBinding(final RegisterOneActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'subtitleText'", TextView.class);
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.vi_view, "field 'codeInput'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'resendText' and method 'onClick'");
    target.resendText = Utils.castView(view, R.id.tv_resend, "field 'resendText'", TextView.class);
    viewTvResend = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click, so a fast double tap on resend reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_view, "method 'onClick'");
    viewClickView = view;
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
    RegisterOneActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of reaching the
    // nulled view fields below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.subtitleText = null;
    target.codeInput = null;
    target.resendText = null;

    viewTvResend.setOnClickListener(null);
    viewTvResend = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
  }
}
