/*
 * Wires the views of a ForgotThreeActivity layout: it stores four views in activity fields and
 * routes clicks on three views to the activity's onClick(View). Lookups happen once in the
 * constructor on the UI thread, and a missing or mistyped view throws there. unbind() is
 * single-use. It nulls the activity's fields, then removes each listener through the references
 * held in this object.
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

public class ForgotThreeActivity_ViewBinding implements Unbinder {
  /**
   * A null value means unbind() has already run.
   */
  public ForgotThreeActivity target;

  public View rlResetView;

  public View ivPasswordCloseView;

  public View clickView;

  @UiThread
  public ForgotThreeActivity_ViewBinding(final ForgotThreeActivity target, View source) {
    this.target = target;

    View view;
    // This throws at bind time if the id is absent or the view is not an EditText.
    target.passwordInput = Utils.findRequiredViewAsType(source, 2131296794, "field 'passwordInput'", EditText.class);
    view = Utils.findRequiredView(source, 2131297807, "field 'resetLayout' and method 'onClick'");
    target.resetLayout = Utils.castView(view, 2131297807, "field 'resetLayout'", RelativeLayout.class);
    // This keeps its own reference so unbind() can still remove the listener after
    // target.resetLayout is nulled.
    rlResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.resetButton = Utils.findRequiredViewAsType(source, 2131298327, "field 'resetButton'", TextView.class);
    // clearButton is both stored and made clickable. castView checks that the view found is an
    // ImageView.
    view = Utils.findRequiredView(source, 2131297100, "field 'clearButton' and method 'onClick'");
    target.clearButton = Utils.castView(view, 2131297100, "field 'clearButton'", ImageView.class);
    ivPasswordCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound for clicks only, with no activity field. Its clicks reach the same
    // onClick method as the others.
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
    ForgotThreeActivity target = this.target;
    // A second unbind() throws here because the first one cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordInput = null;
    target.resetLayout = null;
    target.resetButton = null;
    target.clearButton = null;

    // The listeners capture target, so detaching them here is what stops these views from keeping
    // the activity reachable.
    rlResetView.setOnClickListener(null);
    rlResetView = null;
    ivPasswordCloseView.setOnClickListener(null);
    ivPasswordCloseView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
