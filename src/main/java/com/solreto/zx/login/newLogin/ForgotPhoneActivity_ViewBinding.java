/*
 * Binds the views of a ForgotPhoneActivity layout into the activity's fields and routes clicks on
 * four views to the activity's onClick(View). Two clickable views are also stored as fields. Two
 * others are bound for clicks only, with no field. The constructor does every lookup eagerly on
 * the UI thread, and a missing or wrongly typed view throws there. unbind() clears the activity's
 * fields and then detaches every listener through the references kept in this object.
 */
package com.solreto.zx.login.newLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it to block a second unbind.
   */
  public ForgotPhoneActivity target;

  public View rlVerifyAccountView;

  public View ivPhoneCloseView;

  public View clickViewOne;

  public View clickViewTwo;

  @UiThread
  public ForgotPhoneActivity_ViewBinding(final ForgotPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, 2131296797, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, 2131297820, "field 'verifyLayout' and method 'onClick'");
    target.verifyLayout = Utils.castView(view, 2131297820, "field 'verifyLayout'", RelativeLayout.class);
    // This is kept apart from target.verifyLayout because unbind() nulls the activity field before
    // it detaches the listener.
    rlVerifyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyText = Utils.findRequiredViewAsType(source, 2131298390, "field 'verifyText'", TextView.class);
    view = Utils.findRequiredView(source, 2131297104, "field 'phoneClearButton' and method 'onClick'");
    target.phoneClearButton = Utils.castView(view, 2131297104, "field 'phoneClearButton'", ImageView.class);
    ivPhoneCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // countryCodeText is only looked up here and gets no click handler from this binding.
    target.countryCodeText = Utils.findRequiredViewAsType(source, 2131298151, "field 'countryCodeText'", TextView.class);
    // accountLine uses findRequiredView without a type, so any View subclass is accepted and the
    // field stays a plain View.
    target.accountLine = Utils.findRequiredView(source, 2131296326, "field 'accountLine'");
    view = Utils.findRequiredView(source, 2131297007, "method 'onClick'");
    clickViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This second click-only view has no activity field. Its listener calls the same onClick as
    // all the others.
    view = Utils.findRequiredView(source, 2131297336, "method 'onClick'");
    clickViewTwo = view;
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
    ForgotPhoneActivity target = this.target;
    // This guard makes unbind() single-use. A repeated call throws instead of dereferencing the
    // already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.verifyLayout = null;
    target.verifyText = null;
    target.phoneClearButton = null;
    target.countryCodeText = null;
    target.accountLine = null;

    // Each listener holds target, so it has to be removed from the view as well as nulled here, or
    // the view would keep the activity reachable.
    rlVerifyAccountView.setOnClickListener(null);
    rlVerifyAccountView = null;
    ivPhoneCloseView.setOnClickListener(null);
    ivPhoneCloseView = null;
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
  }
}
