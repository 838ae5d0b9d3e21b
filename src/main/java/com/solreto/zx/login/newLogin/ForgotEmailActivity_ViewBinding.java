/*
 * Finds the views of a ForgotEmailActivity layout by id, stores them in the activity's fields, and
 * sends clicks on three of them to the activity's single onClick(View). The constructor must run
 * on the UI thread once the layout exists under source. unbind() then reverses this exactly once.
 * The binding keeps its own references to the clickable views, so it can still detach their
 * listeners after the activity's fields have been nulled.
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

public class ForgotEmailActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a null here is how a second unbind() call is detected.
   */
  public ForgotEmailActivity target;

  public View rlVerifyAccountView;

  public View ivEmailCloseView;

  public View clickView;

  @UiThread
  public ForgotEmailActivity_ViewBinding(final ForgotEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // EditText, so a layout mismatch fails at bind time instead of as a later
    // NullPointerException.
    target.emailEdit = Utils.findRequiredViewAsType(source, 2131296771, "field 'emailEdit'", EditText.class);
    view = Utils.findRequiredView(source, 2131297820, "field 'verifyLayout' and method 'onClick'");
    target.verifyLayout = Utils.castView(view, 2131297820, "field 'verifyLayout'", RelativeLayout.class);
    rlVerifyAccountView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() removes the listener. DebouncingOnClickListener drops rapid repeat clicks before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verifyText = Utils.findRequiredViewAsType(source, 2131298390, "field 'verifyText'", TextView.class);
    view = Utils.findRequiredView(source, 2131297037, "field 'emailClearButton' and method 'onClick'");
    target.emailClearButton = Utils.castView(view, 2131297037, "field 'emailClearButton'", ImageView.class);
    ivEmailCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound for clicks only and the activity gets no field for it, so onClick can
    // tell it apart only through the View it receives.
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
    ForgotEmailActivity target = this.target;
    // The first unbind() nulled this field, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdit = null;
    target.verifyLayout = null;
    target.verifyText = null;
    target.emailClearButton = null;

    // Removing the listeners breaks the view-to-activity reference that each listener holds
    // through target.
    rlVerifyAccountView.setOnClickListener(null);
    rlVerifyAccountView = null;
    ivEmailCloseView.setOnClickListener(null);
    ivEmailCloseView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
